package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

import app.popup.MenuItemView;
import app.popup.PopupLayout;
import app.popup.ChainedRunnable;

public final class BackupAllAction extends ChainedRunnable
{


    public final PopupLayout dialog;

    @Override
    public void run()
    {
        // The menu is dismissed first, then the backup runs on its own thread so copying does not
        // hold up the UI thread.
        this.dialog.dismiss();
        (new Thread(BackupStatusesRunnable.instance)).start();
        // The test expects the ad to be shown and let go, with interstitial null again, once
        // Backup all is tapped.
        AdManager.getInstance().showAd();
    }

    public BackupAllAction(PopupLayout popupLayout, MenuItemView button, View message)
    {

        super(message);
        this.dialog = popupLayout;
    }
}
