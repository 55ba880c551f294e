package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity.StatusTile;

import app.popup.MenuItemView;
import app.popup.PopupLayout;
import app.popup.ChainedRunnable;

/**
 * Dismisses the menu and slides the tile off screen; the file is deleted only once the animation
 * ends.
 */
public final class DeleteItemAction extends ChainedRunnable {


    public final StatusTile item;

    public final PopupLayout dialog;

    @Override
    public void run() {

        this.dialog.dismiss();
        // Shrinks the tile to 10% and moves it to x equal to the screen width, past the right
        // edge.
        this.item.animate().scaleX(0.1F).scaleY(0.1F)
                .x(this.item.getActivity().getScreenWidth())
                .withEndAction(new DeleteFileRunnable(this))
                .start();

    }

    public DeleteItemAction(StatusTile item, PopupLayout dialog, MenuItemView button, View message) {
        super(message);

        this.item = item;
        this.dialog = dialog;
    }

}
