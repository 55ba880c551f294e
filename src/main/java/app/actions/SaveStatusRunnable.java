package app.actions;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.StatusTile;

/**
 * Runs on the background thread; the confirmation is posted to the UI thread only after saveFile
 * returns.
 */
public final class SaveStatusRunnable implements Runnable
{
    
    public final SaveItemAction action;

    @Override
    public final void run()
    {


        StatusTile item = action.item;
        MainActivity activity = item.getActivity();
        activity.saveFile(action.item.getFile());

        activity.runOnUiThread(new SavedSnackbarRunnable(this));
    }
    
    public SaveStatusRunnable(SaveItemAction action)
    {
        super();
        this.action = action;
    }
}
