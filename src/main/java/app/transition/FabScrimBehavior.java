/*
 * A CircularRevealFrameLayout subclass whose only addition is a constructor that passes the
 * context through.
 */
package app.transition;

import android.content.Context;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class FabScrimBehavior extends CircularRevealFrameLayout {

  public FabScrimBehavior(Context context) {
    super(context);
  }
}
