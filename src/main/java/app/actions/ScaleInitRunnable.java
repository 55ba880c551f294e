package app.actions;

/**
 * Derives spacing from UiScale.scale, so it must run after scale is set. At scale 2.0, gap is 6
 * and margin 30; largeSize is always twice baseSize.
 */
public final class ScaleInitRunnable implements Runnable {
    @Override
    public void run() {
        UiScale.gap = (int)(3 * UiScale.scale);
        UiScale.margin = (int)(15 * UiScale.scale);
        UiScale.largeSize = 2 * UiScale.baseSize;
    }
}
