package app.actions;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.FileUtils;

import java.io.File;

/**
 * Backs up the files of the given folder through the shared MainActivity.fileUtils.
 */
public final class BackupFolderRunnable implements Runnable {
    public final File file;

    @Override
    public final void run() {


        try {
            FileUtils manager = MainActivity.fileUtils;
            manager.backupFiles(this.file, null);
        } catch (Exception e) {
        }
    }

    public BackupFolderRunnable(File file) {
        super();
        this.file = file;
    }

}
