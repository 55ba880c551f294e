package app.popup;

/**
 * A runnable one can use to dismiss a popup asynchronously.
 */
public class DismissRunnable implements Runnable{
    
    public final PopupLayout popup;

    public DismissRunnable(final PopupLayout popup){
        this.popup = popup;
    }
    
    /**
     * Repeated runs are ignored, because dismiss returns once dismissing is set.
     */
    @Override
    public void run() {
        this.popup.dismiss();
    }
    
}
