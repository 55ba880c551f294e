package app.popup;

import android.content.Context;
import android.widget.TextView;

import app.actions.UiScale;

/**
 * A StyledTextView is a simple text view that define some default
 * values for the size and color for a text view.
 */
public class StyledTextView extends TextView {

  public StyledTextView(final Context ctx) {
    super(ctx);
    this.setTextColor(0xFF303030);
    // Sizes given this way are in sp.
    this.setTextSize(15.5f);
  }

  public StyledTextView(final Context ctx, final int color) {
    super(ctx);
    this.setTextColor(color);
    this.setTextSize(15.5f);
  }
  
  @Override
  public Object clone(){
    final StyledTextView newView = new StyledTextView(getContext());
    
    newView.setText(getText());
    // getTextSize returns pixels; dividing by UiScale.scale converts back, so the clone is not
    // scaled twice.
    newView.setTextSize(getTextSize() / UiScale.scale);
    newView.setTypeface(getTypeface());
    newView.setTextColor(getTextColors());
    // The same LayoutParams object is shared with the clone.
    newView.setLayoutParams(getLayoutParams());
   
    newView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    
    return newView;
  }
  
}
