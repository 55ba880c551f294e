// Stand-in for the ad SDK's ad listener: the events an interstitial reports to the app.
package app.ads;

public abstract class AdEventListener {

    public void onLoaded() {
    }

    public void onFailed(int errorCode) {
    }

    public void onOpened() {
    }

    public void onClicked() {
    }

    public void onLeftApplication() {
    }

    public void onClosed() {
    }
}
