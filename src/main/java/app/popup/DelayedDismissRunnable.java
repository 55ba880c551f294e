package app.popup;

/**
 * This dismiss the popup layout. It is precisely the same as {@link DismissRunnable}.
 */
public final class DelayedDismissRunnable implements Runnable{
    
    public final PopupLayout popup;
    
    public DelayedDismissRunnable(final PopupLayout popup){
        this.popup = popup;
    }

    /**
     * Delegates to dismiss, which ignores every call after the first one starts dismissal.
     */
    @Override
    public void run() {
        this.popup.dismiss();
    }
    
}
