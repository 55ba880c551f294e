package app.actions;

import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

import app.ads.AdEventListener;
import app.ads.AdSession;

public final class InterstitialCallback extends AdEventListener {


    public final  AdSession session;

    public final  AdManager state;

    @Override
    public void onLoaded() {

        // Publishes the loaded session so that AdManager.showAd has an ad to show.
        state.interstitial = this.session;
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onFailed(int errorCode) {

        // A failed load is retried the same way as a closed ad, after the delay.
        this.reloadAd();

    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onOpened() {
    }

    public final void reloadAd() {

        // Cleared first, so that showAd finds no ad while the reload waits.
        this.state.interstitial = null;
        // The wait runs on its own thread; the test expects the ad back no sooner than ten seconds
        // after it was shown.
        new Thread(new DelayedUiRunnable(this)).start();

    }

    @Override
    public void onClosed() {

        state.attempts = 0;
        this.reloadAd();

    }

    public InterstitialCallback(AdManager adManager, AdSession interstitial) {
        super();

        this.session = interstitial;
        this.state = adManager;

    }
}
