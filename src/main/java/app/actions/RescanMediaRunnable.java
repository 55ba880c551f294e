package app.actions;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.FileUtils;

public final class RescanMediaRunnable implements Runnable
{


    public final static RescanMediaRunnable instance = new RescanMediaRunnable();

    @Override
    public final void run() {

        FileUtils manager = MainActivity.fileUtils;
        manager.backupFiles(manager.getWhatsAppFolder(), null);
    }

    
    public RescanMediaRunnable()
    {
        super();
    }

}
