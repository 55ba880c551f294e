package app.actions;

import br.marcelo.statuses.MainActivity;

/**
 * Wraps showBackups in a Runnable so it can be posted or run later.
 */
public final class ShowBackupsRunnable implements Runnable
{

    public final MainActivity activity;
    
    @Override
    public final void run() {

        this.activity.showBackups();
    }
    
    public ShowBackupsRunnable(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
