package app.actions;

import br.marcelo.statuses.MainActivity;

/**
 * Wraps showSavedStatuses in a Runnable so it can be posted or run later.
 */
public final class ShowSavedRunnable implements Runnable
{

    public final MainActivity activity;
    
    @Override
    public final void run() {

        this.activity.showSavedStatuses();
    }
    
    public ShowSavedRunnable(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
