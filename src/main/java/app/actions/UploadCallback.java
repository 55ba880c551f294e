package app.actions;

import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

import app.ads.AdEventListener;
import app.ads.AdSession;

public final class UploadCallback extends AdEventListener {


    public final  AdSession session;

    public final  AdManager state;

    @Override
    public void onLoaded() {

        state.interstitial = this.session;
    }

    @Override
    public void onLeftApplication() {
    }

    @Override
    public void onFailed(int erro) {

        this.restartUpload();

    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onOpened() {
    }

    public final void restartUpload() {

        this.state.interstitial = null;
        new Thread((Runnable)(new DelayedUiRunnable(this))).start();

    }

    @Override
    public void onClosed() {

        state.attempts = 0;
        this.restartUpload();

    }

    public UploadCallback(AdManager param1, AdSession interstitialTmp) {
        super();

        this.session = interstitialTmp;
        this.state = param1;

    }
}
