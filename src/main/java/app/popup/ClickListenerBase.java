package app.popup;

import android.view.View;

/**
 * A base click listener for {@link MenuItemView} clicks.
 */
public abstract class ClickListenerBase implements View.OnClickListener{}
