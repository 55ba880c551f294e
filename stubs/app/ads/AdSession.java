// Stand-in for the ad SDK's interstitial ad and its initialisation: no network, nothing drawn;
// a load reports onLoaded to the listener, a show reports onOpened then onClosed.
package app.ads;

import android.content.Context;
import android.os.Bundle;

public final class AdSession {

    public final Loader loader = new Loader();
    public String adUnitId;
    public AdEventListener listener = new AdEventListener() {
    };

    // The SDK's start-up: nothing to set up here.
    public static void initialize(Context context, String appId) {
    }

    public AdSession(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public final class Loader {

        /**
         * Ignores params and never reports onFailed, unlike a real load.
         */
        public void load(Bundle params) {
            listener.onLoaded();
        }

        public void show() {
            listener.onOpened();
            listener.onClosed();
        }
    }
}
