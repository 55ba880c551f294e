package app.actions;

import android.view.View;

import app.popup.MenuItemView;
import app.popup.ChainedRunnable;

/**
 * Menu action that ends the whole process at once; no activity lifecycle callbacks run.
 */
public final class ExitAction extends ChainedRunnable {


    public ExitAction(MenuItemView button, View message) {
        super(message);
        
    }

    @Override
    public final void run() {

        System.exit(0);
    }
}
