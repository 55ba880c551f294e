package app.popup;

/**
 * A runnable to detach views from the popup after hiding it.
 */
public class DetachRunnable implements Runnable{
    
    public final PopupLayout popup;

    public DetachRunnable(final PopupLayout popup) {
        this.popup = popup;
    }
    
    /**
     * Posts the actual view removal to the activity's UI thread.
     */
    @Override
    public void run() {
        popup.removeViewsOnUiThread();
    }
    
}
