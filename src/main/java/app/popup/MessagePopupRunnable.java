/*
 * Builds and shows a message popup when run: a white rounded card holding the text above an OK
 * row, over a translucent white backdrop attached to container. The method creates and adds views,
 * so it has to run on the UI thread, and PopupLayout.showMessage arranges this through
 * runOnUiThread. The OK row's clickAction chains to a DelayedDismissRunnable, so tapping OK
 * dismisses the popup just as tapping the backdrop does.
 */
package app.popup;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.actions.UiScale;

public final class MessagePopupRunnable implements Runnable{
    
    public final String text;
    public final ViewGroup container;
    
    public MessagePopupRunnable(final String text, final ViewGroup container){
        this.text = text;
        this.container = container;
    }

    @Override
    public void run() {   
        
        
    
          final PopupLayout popup = new PopupLayout(container.getContext());
        final GradientDrawable shape = new GradientDrawable(); 
        shape.setColor(0XFFFFFFFF);
        
        // The radius of 20 is scaled through UiScale.scaleFloat before it is applied.
        shape.setCornerRadius(UiScale.scaleFloat(20));
        
        // This shape replaces the rectangle_menu background that PopupLayout.initialize gave the
        // card.
        popup.scrollView.setBackground(shape);
        
        popup.setBackgroundColor(0x50FFFFFF);
        UiScale.elevator.setElevation(popup.scrollView, 15);
        
        
        
        final LinearLayout layout = new LinearLayout(popup.getContext());
        
        layout.setOrientation(LinearLayout.HORIZONTAL);
        
        final TextView msg = new StyledTextView(layout.getContext());
        msg.setText(text);
        msg.setTextSize(15);
        msg.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        msg.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(msg);
        layout.setPadding(UiScale.margin, UiScale.margin, UiScale.margin, UiScale.margin);
        
        // Wrapping the text layout in a vertical MenuItemView lets addItem accept it; this row has
        // no click action.
        final MenuItemView item = new MenuItemView(layout, layout.getContext());
      
      
           final MenuItemView dismiss = new MenuItemView(0xe876, "OK", popup.getContext());
           dismiss.boldName();
           dismiss.setTextColor(0xFF1496B7);
           dismiss.setGravity(Gravity.CENTER_HORIZONTAL);
           dismiss.setPadding(UiScale.baseSize);
           dismiss.clickAction = new ChainedRunnable(new DelayedDismissRunnable(popup));
      
        popup.addItem(item);
        popup.addItem(dismiss);
        // setWidth scales 250 through UiScale.scaleInt before storing it as the card width.
        popup.setWidth(250);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.show(container);
        
    }
}
