package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final View view;
  public final int expandedState;
  public final ExpandableWidget stateHolder;
  public final ExpandableBehavior behavior;

  public ExpandOnPreDrawListener(
      ExpandableBehavior behavior,
      View view,
      int expandedState,
      ExpandableWidget stateHolder) {
    this.behavior = behavior;
    this.view = view;
    this.expandedState = expandedState;
    this.stateHolder = stateHolder;
  }

  @Override
  public boolean onPreDraw() {
    view.getViewTreeObserver().removeOnPreDrawListener(this);

    if (behavior.currentState == expandedState) {
      behavior.onExpandedStateChange((View) stateHolder, view, stateHolder.isExpanded(), false);
    }

    return false;
  }

}
