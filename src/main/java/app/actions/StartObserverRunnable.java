package app.actions;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.XObserver;

/**
 * Starts the folder watcher service; failures are logged so the caller carries on.
 */
public final class StartObserverRunnable implements Runnable
{

    public final MainActivity activity;
    
    @Override
    public final void run() {

        try
        {
            XObserver.startObserverService(activity);
        } 
        catch (Exception err)
        {
            err.printStackTrace();
        }

    }
    
    public StartObserverRunnable(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
}
