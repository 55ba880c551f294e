/*
 * Builds one popup row as a LinearLayout. The row is either a vertical wrapper around a given view
 * or a horizontal row with an optional glyph, a label and a pressed background. A click goes
 * through MenuItemClickListener to clickAction. The glyph constructor sets clickAction to an
 * EmptyRunnable, so a click does nothing until a caller replaces it. The setters forward to
 * glyphView, nameView or checkSwitch. Most of them assume that view exists, while getFontSize,
 * setFontSize and setTextColor check for null first.
 */
package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import br.marcelo.statuses.R;

import app.actions.UiScale;

/**
 * An item to be used in pop ups.
 *
 * The item either shows a glyph and a name, or wraps a given view.
 *
 * This class also handle a check button, and a click action.
 */
public class MenuItemView extends LinearLayout {

  public StyledTextView nameView;
  public StyledTextView glyphView;
  public StyledTextView moreIcon;
  public Switch checkSwitch;

  /**
   * MenuItemClickListener calls this on every click. The glyph constructor starts it as an
   * EmptyRunnable, and the view constructor leaves it null.
   */
  public ChainedRunnable clickAction;
  
  /**
   * A function to apply a right margin to a text view.
   *
   * The text view receives {@code WRAP_CONTENT} layout params holding the margin.
   *
   * @param target The text view target.
   */
  public static void applyRightMargin(final TextView target){
    final LinearLayout.LayoutParams paramsGlyph = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
      );
        
      // The margin is UiScale.baseSize on the right side only, which separates this view from the
      // next child in the horizontal row.
      paramsGlyph.setMargins(0,0,UiScale.baseSize,0);
      target.setLayoutParams(paramsGlyph);
  }

  /**
   * Detaches every child and nulls clickAction, checkSwitch, nameView and glyphView, while
   * moreIcon keeps its reference. After this, any setter that dereferences one of those fields
   * without a null check throws NullPointerException.
   */
  public void reset() {
    
      this.removeAllViews();
       
         if (clickAction != null) {
             clickAction = null;
            
        }
        if (checkSwitch != null) {
            
            checkSwitch = null;
        }

        if (nameView != null) {
           
            nameView = null;
        }

        if (glyphView != null) {
           
            glyphView = null;
        }
  }

  public void boldName() {
    nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
  }

  public boolean getCheck() {
    return checkSwitch.isChecked();
  }

  /**
   * Falls back in order: the label size, then the glyph size, then UiScale.scale when neither view
   * exists. The first two are TextView sizes in pixels.
   */
  public float getFontSize() {
    if (nameView != null) {
      return nameView.getTextSize();
    } else if (glyphView != null) {
      return glyphView.getTextSize();
    } else {
      return UiScale.scale;
    }
  }

  public float getGlyphFontSize() {
    return glyphView.getTextSize();
  }

  public float getNameFontSize() {
    return nameView.getTextSize();
  }

  public Typeface getTypeface() {
    return nameView.getTypeface();
  }

  public void setCheck(boolean checked) {
    checkSwitch.setChecked(checked);
  }

  /**
   * fSize goes to TextView.setTextSize(float), which reads it as scaled pixels, unlike the pixel
   * values the getters return.
   */
  public void setFontSize(float fSize) {
    if (glyphView != null) {
      glyphView.setTextSize(fSize);
    }
    if (nameView != null) {
      nameView.setTextSize(fSize);
    }
  }

  /**
   * The int is cast to char, so only its low 16 bits survive. For example, 0xe876 becomes a
   * single-character string.
   */
  public void setGlyph(int glyph) {
    glyphView.setText(new StringBuilder("").append((char) glyph).toString());
  }

  public void setGlyphColor(int color) {
    glyphView.setTextColor(color);
  }

  public void setGlyphFontSize(float fSize) {
    glyphView.setTextSize(fSize);
  }

  /**
   * Narrows the label to baseSize minus UiScale.gap and appends a trailing icon after the existing
   * children. Each call appends another icon, and the method needs nameView to be non-null.
   */
  public void setHasMore(int baseSize) {
    nameView.setWidth(baseSize - UiScale.gap);

    // adds a trailing glyph
    moreIcon = new StyledTextView(getContext(), 0xFF3A3A3A);
    moreIcon.setTypeface(UiScale.typeface);
    moreIcon.setText("\ue315");
    moreIcon.setTextSize(20);
    this.addView(moreIcon);
  }

  /**
   * Casts the current layout params, which both constructors set as LinearLayout.LayoutParams;
   * params of any other type would throw ClassCastException.
   */
  public void setMargin(int margin) {
    ((LinearLayout.LayoutParams)this.getLayoutParams()).setMargins(margin,margin,margin,margin);
  }

  public void setNameFontSize(float fSize) {
    nameView.setTextSize(fSize);
  }

  /**
   * Overload that applies the same padding to all four sides through the four-argument
   * View.setPadding.
   */
  public void setPadding(int padding) {
    this.setPadding(padding, padding, padding, padding);
  }

  public void setText(String label) {
    nameView.setText(label);
  }

  public void setTextColor(int color) {
    if (nameView != null) {
      nameView.setTextColor(color);
    }
    if (glyphView != null) {
      glyphView.setTextColor(color);
    }
  }

  public void setTypeface(Typeface newTypeface) {
    nameView.setTypeface(newTypeface);
  }

  /**
   * The wrapper row has no click listener and a null clickAction. nameView and glyphView stay
   * null, so only the null-checked methods are usable on it.
   */
  public MenuItemView(View content, final Context context) {
    super(context);

    this.setOrientation(LinearLayout.VERTICAL);
    this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    this.addView(content);
  }
  
  public MenuItemView(final int glyph, final String label, final Context context) {
    super(context);

    this.setOrientation(LinearLayout.HORIZONTAL);

    this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    this.setGravity(Gravity.CENTER_VERTICAL);

    // Created even when glyph is 0, so the color call below and the glyph setters don't hit null;
    // the view is only added to the row when glyph is non-zero.
    glyphView = new StyledTextView(getContext(), 0xFF3A3A3A);
    
    if(glyph != 0){
        glyphView.setTypeface(UiScale.typeface);
        glyphView.setText(new StringBuilder("").append((char) glyph).toString());

        this.addView(glyphView);
        
        // The margin params are set after addView and replace the default params the row assigned
        // to the child.
        applyRightMargin(glyphView);
    }

    nameView = new StyledTextView(getContext(), 0xFF3A3A3A);
    nameView.setText(label);

    this.addView(nameView);
    applyRightMargin(nameView);

    // These colors override the color passed to both StyledTextView constructors.
    nameView.setTextColor(0xFF008577);
    glyphView.setTextColor(0xFF008577);

    // Calls the one-argument overload, so the padding is UiScale.margin on every side.
    this.setPadding(UiScale.margin);

    clickAction = new EmptyRunnable();
    this.setClickable(true);
    this.setBackgroundResource(R.drawable.pressed_effect);

    // A click on the row runs whatever clickAction holds at that moment, so replacing clickAction
    // later changes what a click does.
    this.setOnClickListener(new MenuItemClickListener(this));
  }

}
