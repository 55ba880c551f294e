package app.popup;

import android.view.View;

/**
 * A click listener for each item that has a chained action associated with it.
 */
public class MenuItemClickListener extends ClickListenerBase {
    
    public final MenuItemView item;

    public MenuItemClickListener(final MenuItemView item) {
        super();
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Requires clickAction to be set; the glyph constructor defaults it to an EmptyRunnable.
        item.clickAction.run();
    }
    
}
