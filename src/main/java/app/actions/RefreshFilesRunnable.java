package app.actions;

import br.marcelo.statuses.MainActivity;

/**
 * Reloads the status list through the activity on whatever thread runs it.
 */
public final class RefreshFilesRunnable implements Runnable {


    public final MainActivity activity;

    @Override
    public final void run() {

        this.activity.loadStatuses();

    }
    
    public RefreshFilesRunnable(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
