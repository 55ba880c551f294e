package app.actions;

import br.marcelo.statuses.MainActivity;

public final class UpdateViewRunnable implements Runnable
{

    public final MainActivity activity;
    
    @Override
    public final void run() {

        this.activity.showSavedStatuses();
    }
    
    public UpdateViewRunnable(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
