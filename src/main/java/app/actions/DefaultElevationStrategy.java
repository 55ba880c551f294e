package app.actions;

import android.view.View;

/**
 * Sets elevation directly on the view; the helper passed in is not kept.
 */
public class DefaultElevationStrategy implements UiScale.ElevationStrategy {

    public DefaultElevationStrategy(UiScale.ElevationHelper elevationHelper)
    {


    }


    public void applyElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

}
