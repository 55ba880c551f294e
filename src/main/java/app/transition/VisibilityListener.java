/*
 * Switches view visibility around an animation. With visible true, the view becomes VISIBLE as the
 * animation starts. With visible false, it becomes INVISIBLE only when the animation ends, so in
 * both cases the view stays shown while it animates. The behavior argument is ignored.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

public class VisibilityListener extends AnimatorListenerAdapter {

  public final boolean visible;
  public final View view;

  public VisibilityListener(FabTransformationScrimBehavior behavior, boolean visible, View view) {
    this.visible = visible;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (visible) {
      view.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!visible) {
      view.setVisibility(View.INVISIBLE);
    }
  }
}
