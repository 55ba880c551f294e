package app.actions;

import app.ads.AdRequestData;
import app.ads.AdSession;

public final class LoadAdRunnable implements Runnable {

    public final DelayedUiRunnable waiter;

    @Override
    public final void run() {

        // Each load builds a fresh request but reuses the session, so the same AdSession comes
        // back after a reload.
        AdRequestData request = waiter.callback.state.buildAdRequest();

        AdSession session = waiter.callback.session;

        session.loader.load(request.params);

    }

    public LoadAdRunnable(DelayedUiRunnable waiter) {
        super();
        this.waiter = waiter;
    }

}
