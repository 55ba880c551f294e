/*
 * A CircularRevealCardView subclass whose only addition is a constructor that takes just a context
 * and hands it to the card view.
 */
package app.transition;

import android.content.Context;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class FabTransitionBehavior extends CircularRevealCardView {

  public FabTransitionBehavior(Context context) {
    super(context);
  }
}
