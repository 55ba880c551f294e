package br.marcelo.statuses;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import android.os.IBinder;

import app.actions.BackupFolderRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Starts the watcher service, watches the folder and runs backups of it on low-priority threads.
 */
public final class XObserver
{
    
    public static final void startObserverService(Context context)
    {
        
        if (context == null)
        {
            Intrinsics.checkParameterIsNotNull(context, "context");
        }
        
        context.startService(new Intent(context, ObserverService.class));
    }

    /**
     * Every call starts a new thread, so back-to-back events can run several backups at once.
     */
    public static final void backupFolder(File folder)
    {
        
        if (folder == null)
        {
            Intrinsics.checkParameterIsNotNull(folder, "folder");
        }
        
        Thread thread = new Thread(new BackupFolderRunnable(folder));

        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public static final FolderWatcher getObserver()
    {
        return observer;
    }

    /**
     * Static field shared by the whole process; onStartCommand creates a watcher only while it is
     * null.
     */
    public static final void setObserver( FolderWatcher watcher)
    {
        observer = watcher;
    }

    public static FolderWatcher observer;

    public static final class FolderWatcher extends FileObserver
    {

        public FolderWatcher(File folder, int mask, int flags)
        {
            // bit 2 of flags selects the default mask of all events
            super(folder.getPath(), (flags & 2) != 0 ? FileObserver.ALL_EVENTS : mask);

            if (folder == null)
            {
                Intrinsics.checkParameterIsNotNull(folder, "folder");
            }
            
            this.folder = folder;
        }

        @Override
        public void onEvent(int event, String path)
        {
            
            // Opens, creates and deletes are ignored; only modify and move events start a backup.
            if ((event != FileObserver.OPEN) && (event != FileObserver.CREATE))
            {
                if (event == FileObserver.MODIFY)
                {
                    System.out.println("xset modified ");
                    XObserver.backupFolder(folder);
                } 
                else
                {
                    if ((event != FileObserver.DELETE_SELF) && (event != FileObserver.DELETE))
                    {
                        switch (event)
                        {

                            case FileObserver.MOVE_SELF:

                            case FileObserver.MOVED_FROM:

                            case FileObserver.MOVED_TO:
                                System.out.println("xset move ");
                                XObserver.backupFolder(folder);
                                break;

                            default:
                        }
                    }
                }
            }
        }

        public File folder;

    }

    /**
     * Starts the watcher service when the receiver gets a broadcast.
     */
    public final static class StartupReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {

            if (context == null)
            {
                Intrinsics.checkParameterIsNotNull(context, "context");
            }

            if (intent == null)
            {
                Intrinsics.checkParameterIsNotNull(intent, "intent");
            }

            XObserver.startObserverService(context);
        }


    }

    /**
     * Service that keeps one FolderWatcher alive for the life of the process.
     */
    public static final class ObserverService extends Service {


        @Override
        public IBinder onBind(Intent intent) {

            if (intent == null) {
                Intrinsics.checkParameterIsNotNull(intent, "intent");
            }

            // Binding is not supported; clients can only start the service.
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            // the system restarts this sticky service with a null intent
            if (XObserver.getObserver() == null) {

                // The folder is backed up once when watching starts, before any events arrive.
                XObserver.backupFolder(MainActivity.fileUtils.getWhatsAppFolder());

                // Flags 2 selects all events, so the mask of 0 is ignored.
                XObserver.setObserver( new FolderWatcher(MainActivity.fileUtils.getWhatsAppFolder(), 0, 2));

                FolderWatcher observer = XObserver.getObserver();

                if (observer == null) {
                    Intrinsics.throwNpe();
                }

                observer.startWatching();
            }

            return super.onStartCommand(intent, flags, startId);
        }

    }

}
