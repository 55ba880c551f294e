/*
 * Provides a full-screen overlay that centers a scrolling card of MenuItemView rows and dismisses
 * itself when the overlay is tapped. The lifecycle runs in a fixed order. The constructor runs
 * initialize, the caller adds items and sizes the card, and then show or showWithCallback attaches
 * the overlay with a grow-and-fade-in animation. When that animation ends,
 * ShowAfterMeasureRunnable caps the card height to the container and runs the callback. dismiss
 * fades the overlay out, and DetachRunnable then posts RemoveViewsRunnable to the UI thread; that
 * runnable detaches the popup, resets the rows and takes dismissRunnable back out of
 * UiScale.pendingActions, where show registered it.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import br.marcelo.statuses.R;

import app.actions.DefaultElevationStrategy;
import app.actions.UiScale;

/**
 * A Popup class that will be used to show options to the user.
 *
 * The dismiss action is linked to the background click action.
 *
 * Its content is made of MenuItemView items.
 */
public class PopupLayout extends RelativeLayout {

  public ScrollView scrollView = null;
  public LinearLayout contentLayout = null;
  public LinearLayout buttonRow = null;
  public Runnable dismissRunnable = null;
  /**
   * Set by dismiss and not reset anywhere here, so each instance runs its dismiss animation at
   * most once.
   */
  public boolean dismissing = false;
  /**
   * Duration in milliseconds for both the show and the dismiss animations.
   */
  public int animDuration = 150;

 

  /**
   * This initialize the components of the popup.
   *
   * @param ctx The context used to create the views.
   */
  public void initialize(final Context ctx) {

    this.setFocusable(true);
    this.setElevation(UiScale.scaleFloat(55));
    this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.setGravity(Gravity.CENTER);

    // The initial card size is 200 by 200 multiplied by UiScale.scale; setWidth, setHeight and
    // setSize replace it.
    final RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams((int) (200 * UiScale.scale), (int) (200 * UiScale.scale));

    scrollView = new ScrollView(ctx);
    ((DefaultElevationStrategy) UiScale.elevator.strategy).applyElevation(scrollView, (int) (15 * UiScale.scale));
    
    
    scrollView.setLayoutParams(layoutParams);
    

    scrollView.setBackgroundResource(R.drawable.rectangle_menu);

    this.addView(scrollView);

    contentLayout = new LinearLayout(ctx);
    contentLayout.setOrientation(LinearLayout.VERTICAL);

    scrollView.addView(contentLayout);

    buttonRow = new LinearLayout(ctx);
    buttonRow.setOrientation(LinearLayout.HORIZONTAL);

    // A tap on the overlay outside the card dismisses the popup.
    this.setOnClickListener(new DismissClickListener(this));

    dismissRunnable = new DismissRunnable(this);
  }
  
    public void setHeight(int height){
    // height is in unscaled units and is converted by UiScale.scaleInt, whereas setSize stores raw
    // pixels.
    this.scrollView.getLayoutParams().height = UiScale.scaleInt(height);
  }
  
  public void setWidth(int width){
    this.scrollView.getLayoutParams().width = UiScale.scaleInt(width);
  }

  public void setMinHeight(int height) {
    this.scrollView.setMinimumHeight(UiScale.scaleInt(height));
  }

  public void setMinWidth(int width) {
    this.scrollView.setMinimumWidth(UiScale.scaleInt(width));
  }

  public void showWithCallback(final ViewGroup container, final Runnable then) {

  
    // container.addView throws IllegalStateException if the popup already has a parent. Adding
    // buttonRow again would fail the same way, so each instance is shown once.
    container.addView(this);
    // The card starts at 30% scale and fully transparent, so the animation below grows and fades
    // it in.
    scrollView.setScaleX(0.3f);
    scrollView.setScaleY(0.3f);
    scrollView.setAlpha(0.f);
    // adds the button row below the content
    contentLayout.addView(buttonRow);

    // registers the dismiss action as pending
    UiScale.pendingActions.add(dismissRunnable);

    // After animDuration ms, ShowAfterMeasureRunnable compares the card with the container's
    // measured height and then runs then, which may be null.
    scrollView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animDuration).withEndAction(new ShowAfterMeasureRunnable(this, container, then)).start();

    requestFocus();
   
  }

 
  /**
   * The width and height are used as raw pixels, with no UiScale conversion.
   */
  public void setSize(int width, int height) {
    scrollView.getLayoutParams().width = width;
    scrollView.getLayoutParams().height = height;
  }

  public void show(final ViewGroup container) {

    showWithCallback(container, null);
  }

  public void addItem(final MenuItemView item) {
    contentLayout.addView(item);
  }

  /**
   * Pins the card to the top-left corner, and when noMargin is false it adds UiScale.baseSize
   * margins at the top and right.
   */
  public void setTopLeft(final boolean noMargin) {
    setGravity(Gravity.TOP | Gravity.LEFT);

    if (!noMargin) {
      final RelativeLayout.LayoutParams lp = (LayoutParams) scrollView.getLayoutParams();
      lp.setMargins(0, UiScale.baseSize, UiScale.baseSize, 0);
    }
  }

  /**
   * Resets each MenuItemView from index start up to, but not including, childCount minus end, and
   * skips other views; nothing is removed. Example: with 5 children, start 1 and end 1, indices 1
   * to 3 are reset.
   */
  public static void clearItems(final LinearLayout layout, int start, int end) {
    final int count = layout.getChildCount() - end;

    for (int i = start; i < count; i ++) {
      final View child = layout.getChildAt(i);
      if (child instanceof MenuItemView) {
        final MenuItemView it = ((MenuItemView) child);
        it.reset();
      }
    }
  }

  public PopupLayout(final Context ctx) {
    super(ctx);
    initialize(ctx);
  }

  public static Runnable getDismissRunnable(final PopupLayout popup) {
    return popup.dismissRunnable;
  }

  /**
   * The context must be an Activity, or the cast throws ClassCastException.
   */
  public void removeViewsOnUiThread() {
    final Context ctx = this.getContext();
    ((Activity) ctx).runOnUiThread(new RemoveViewsRunnable(this, this));
  }

  public static Runnable setDismissRunnable(final PopupLayout popup, Runnable dismissRunnable) {
    popup.dismissRunnable = dismissRunnable;
    return dismissRunnable;
  }

  /**
   * Fades the whole overlay to alpha 0 over animDuration, then DetachRunnable starts the teardown.
   * Any call after the first returns immediately.
   */
  public void dismiss() {
    if (dismissing) {
      return;
    }
    dismissing = true;
    animate().setDuration(animDuration).alpha(0.f).withEndAction(new DetachRunnable(this)).start();
  }

  /**
   * Example: a card measured at 900 px with a limit of 700 switches to MATCH_PARENT so it fills
   * the overlay and scrolls; a card of 500 px is left as it is.
   */
  public void capHeight(int maxInViewHeight) {
    if (this.scrollView.getMeasuredHeight() > maxInViewHeight) {
      this.scrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
      this.scrollView.requestLayout();
    }
  }
  
  /**
   * Posts a MessagePopupRunnable through runOnUiThread, so this can be called from any thread as
   * long as parent's context is an Activity.
   */
  public static void showMessage(final String text, final ViewGroup parent){
   final Runnable toRun = new MessagePopupRunnable(text, parent);
   ((Activity)parent.getContext()).runOnUiThread(toRun);
  }

  /**
   * Pins the card to the top-right corner. Margins are applied only when margin is false:
   * UiScale.largeSize at the top and UiScale.baseSize at the right and bottom.
   */
  public void setTopRight(final boolean margin) {
    setGravity(Gravity.TOP | Gravity.RIGHT);

    if (!margin) {
      final RelativeLayout.LayoutParams lp = (LayoutParams) scrollView.getLayoutParams();
      lp.setMargins(0, UiScale.largeSize, UiScale.baseSize, UiScale.baseSize);
    }

  }

}
