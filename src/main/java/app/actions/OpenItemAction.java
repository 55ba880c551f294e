package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.StatusTile;

import app.popup.MenuItemView;
import app.popup.PopupLayout;
import app.popup.ChainedRunnable;

import java.io.File;

/**
 * Menu action: dismisses the popup, then asks the activity to open the tile's file.
 */
public final class OpenItemAction extends ChainedRunnable
{
    
    public final StatusTile item;

    public final PopupLayout dialog;


    @Override
    public void run() {

        this.dialog.dismiss();
        MainActivity activity = this.item.getActivity();

        File file = this.item.getFile();
        activity.openFile(file);

    }

    public OpenItemAction(StatusTile item, PopupLayout dialog, MenuItemView button, View message)
    {
        super(message);
        this.item = item;
        this.dialog = dialog;
    }
}
