package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.StatusTile;

import app.popup.MenuItemView;
import app.popup.PopupLayout;
import app.popup.ChainedRunnable;

/**
 * Menu action: dismisses the popup, then shares the tile's file through MainActivity.shareFile.
 */
public final class ShareItemAction extends ChainedRunnable
{

    public final StatusTile sTile;
    
    public final PopupLayout dLayout;
    
    @Override
    public void run() {

        this.dLayout.dismiss();
        MainActivity.shareFile(this.sTile.getActivity(), this.sTile.getFile(), null, 2);
    }

    public ShareItemAction(StatusTile statusTile, PopupLayout popupLayout, MenuItemView button, View message)
    {
        super(message);
        this.sTile = statusTile;
        this.dLayout = popupLayout;
    }
    
    
}
