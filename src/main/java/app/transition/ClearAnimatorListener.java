package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ClearAnimatorListener extends AnimatorListenerAdapter {

  public final ExpandableTransformationBehavior behavior;

  public ClearAnimatorListener(ExpandableTransformationBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    behavior.currentAnimation = null;
  }
}
