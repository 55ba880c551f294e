/*
 * Tears down a dismissed popup on the UI thread. It detaches child from popup's parent, resets and
 * removes the rows in buttonRow and contentLayout, empties the popup and drops its dismiss
 * runnable from UiScale.pendingActions. Any exception is swallowed and skips the remaining steps,
 * for example the NullPointerException when the popup no longer has a parent.
 */
package app.popup;

import android.view.ViewGroup;

import app.actions.UiScale;

/**
 * A runnable to remove the views from a layout attached to a popup.
 */
public class RemoveViewsRunnable implements Runnable{
    
    public final PopupLayout popup;
    public final PopupLayout child;
    
    public RemoveViewsRunnable(final PopupLayout popup, final PopupLayout child){
        this.popup = popup;
        this.child = child;
    }
    
    @Override
    public void run() {
        try {
                    final ViewGroup parent = (ViewGroup) popup.getParent();
                    parent.removeView(child);
                    parent.requestLayout();
                    PopupLayout.clearItems(popup.buttonRow, 0, 0);
                    popup.contentLayout.removeView(popup.buttonRow);
                    PopupLayout.clearItems(popup.contentLayout, 0, 0);
                    popup.contentLayout.removeAllViews();
                    popup.removeAllViews();
            
                    // The runnable is looked up before it is nulled; in the reverse order the
                    // removal would look for null.
                    UiScale.pendingActions.remove(PopupLayout.getDismissRunnable(popup));
                    PopupLayout.setDismissRunnable(popup, null);
                } catch (Exception e) {
                }
    }
    
}
