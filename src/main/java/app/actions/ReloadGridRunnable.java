package app.actions;

import br.marcelo.statuses.MainActivity;

public final class ReloadGridRunnable implements Runnable
{

    public final MainActivity activity;
    
    @Override
    public final void run() {

        this.activity.showBackups();
    }
    
    public ReloadGridRunnable(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
