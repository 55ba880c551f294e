package app.actions;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

import app.popup.PopupLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the UI thread after a single save; shows the confirmation over the activity's layout
 * root, then an ad.
 */
public final class SavedSnackbarRunnable implements Runnable
{
    
    public final SaveStatusRunnable saveTask;
    
    @Override
    public final void run() {

        String message = "Your status was saved, you can also find your status in your Pictures folder.";
        
        ConstraintLayout layoutRoot = this.saveTask.action.item.getActivity().getLayoutRoot();
     
        // A null layout root throws here, so neither the message nor the ad appears.
        if (layoutRoot == null) {
            Intrinsics.checkParameterIsNotNull(layoutRoot, "LayoutRoot");
        }
        
        PopupLayout.showMessage(message, layoutRoot);
        AdManager.getInstance().showAd();

    }
        
    public SavedSnackbarRunnable(SaveStatusRunnable saveTask)
    {
        super();
        this.saveTask = saveTask;
    }
}
