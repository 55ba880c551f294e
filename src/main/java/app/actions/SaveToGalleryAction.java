package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity;

import app.popup.MenuItemView;
import app.popup.ChainedRunnable;

/**
 * Menu action: processes the folder from getWhatsAppFolder() and shows a confirmation when that is
 * done.
 */
public final class SaveToGalleryAction extends ChainedRunnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        
        activity.processFolder(MainActivity.fileUtils.getWhatsAppFolder(), new SavedSnackbarAction(this));
    }

   

    public SaveToGalleryAction(MainActivity activity, MenuItemView button, View  message) {
        super(message);
        this.activity = activity;

    }
}
