package app.actions;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

import app.popup.PopupLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion callback for SaveToGalleryAction: shows the saved message over the layout root, then
 * an ad.
 */
public final class SavedSnackbarAction implements Runnable {

    public final SaveToGalleryAction action;

   @Override
   public void run() {

        String msg = "Your status was saved, you can also find your status in your Pictures folder.";

        ConstraintLayout root = this.action.activity.getLayoutRoot();

        // Throws when the layout root is null, before any message or ad is shown.
        if (root == null) {
            Intrinsics.checkParameterIsNotNull(root, "LayoutRoot");
        }

        PopupLayout.showMessage(msg,root);

        AdManager.getInstance().showAd();

    }

    public SavedSnackbarAction(SaveToGalleryAction action) {
        super();
        this.action = action;
    }


}
