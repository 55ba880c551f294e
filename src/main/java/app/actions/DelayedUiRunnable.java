package app.actions;

/**
 * Waits ten seconds, then loads the next ad on the UI thread, so it must run on a background
 * thread.
 */
public final class DelayedUiRunnable implements Runnable {

 
    public final  InterstitialCallback callback;

    @Override
    public final void run() {


            // wait before loading the next ad
            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                // An interrupt ends the thread without loading an ad.
                throw new RuntimeException(e);
            }

            callback.state.activity.runOnUiThread(new LoadAdRunnable(this));



    }
    
    public DelayedUiRunnable(InterstitialCallback callback) {

        super();
        this.callback = callback;
    }

}
