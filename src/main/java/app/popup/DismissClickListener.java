package app.popup;

import android.view.View;

/**
 * A click listener that dismiss the linked popup.
 */
public class DismissClickListener implements View.OnClickListener{
    
    public final PopupLayout popup;
    
    public DismissClickListener(final PopupLayout popup){
        this.popup = popup;
    }
    
    
    /**
     * Set as the popup's own click listener; repeated clicks are ignored by dismiss.
     */
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
