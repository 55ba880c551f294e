package app.popup;

import android.view.View;

/**
 * A runnable to show a popup.
 *
 * This will control the size of the popup so it won't overgrow.
 * After the capping, will call an arbitrary runnable.
 */
public class ShowAfterMeasureRunnable implements Runnable{
    
    public final PopupLayout popup;
    public final View view;
    public final Runnable endAction;
    
    public ShowAfterMeasureRunnable( final PopupLayout popup, final View view, final Runnable endAction){
        this.popup = popup;
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void run() {
        // the popup should be no taller than the view it is shown in
        final int maxViewHeight = view.getMeasuredHeight();
        // Runs at the end of the show animation, when the container's measured height is current.
        popup.capHeight(maxViewHeight);
        // endAction is optional; show passes null.
        if(endAction != null){
            endAction.run();
        }
    }
    
}
