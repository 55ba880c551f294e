package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity.StatusTile;

import app.popup.MenuItemView;
import app.popup.PopupLayout;
import app.popup.ChainedRunnable;

/**
 * Menu action: dismisses the popup and saves the tile's file on a new thread, away from the UI
 * thread.
 */
public final class SaveItemAction extends ChainedRunnable
{

    public final StatusTile item;
    
    public final PopupLayout dialog;
    
    @Override
    public void run()
    {
        this.dialog.dismiss();
        (new Thread(new SaveStatusRunnable(this))).start();
    }
    
    public SaveItemAction(StatusTile item, PopupLayout dialog, MenuItemView button, View message)
    {
        super(message);
        this.item = item;
        this.dialog = dialog;
    }
}
