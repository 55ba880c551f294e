package app.actions;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.FileUtils;

public final class BackupStatusesRunnable implements Runnable
{


    /**
     * One shared instance is enough because it holds no state and always backs up the WhatsApp
     * folder.
     */
    public final static BackupStatusesRunnable instance = new BackupStatusesRunnable();

    @Override
    public final void run() {

        FileUtils manager = MainActivity.fileUtils;
        manager.backupFiles(manager.getWhatsAppFolder(), null);
    }

    
    public BackupStatusesRunnable()
    {
        super();
    }

}
