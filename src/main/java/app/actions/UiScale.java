package app.actions;

import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;

public class UiScale {

    /**
     * Forwards to the strategy by casting it, so any ElevationStrategy that is not a
     * DefaultElevationStrategy throws ClassCastException.
     */
    public static class ElevationHelper {

        public ElevationStrategy strategy = new DefaultElevationStrategy(this);


        public void setElevation(View view, float elevation) {
            ((DefaultElevationStrategy) strategy).applyElevation(view, elevation);
        }
    }


        public static UiScale.ElevationHelper elevator = new UiScale.ElevationHelper();
        public static Typeface typeface = null;
        public static float scale = 1.0F;
        public static int gap = 3;
        public static int baseSize = 10;
        public static int margin = 10;
        
        public static int largeSize = 20;
        public static ArrayList<Runnable> pendingActions = new ArrayList<>();

        /**
         * The product is truncated to an int before returning: 2.5 at scale 1.5 gives 3.0, not
         * 3.75.
         */
        public static float scaleFloat(float f) {
            return (int)(f * scale);
        }

        /**
         * Truncates toward zero: 15 at scale 1.5 gives 22.
         */
        public static int scaleInt(int i) {
            return (int)(i * scale);
        }


    public interface ElevationStrategy {
    }
}
