package app.actions;

public final class DelayedUiRunnable implements Runnable {

 
    public final  UploadCallback callback;

    @Override
    public final void run() {


            // wait before loading the next ad
            try {
                Thread.sleep((long) (10 * 1000));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            callback.state.activity.runOnUiThread((Runnable) (new UploadCompleteRunnable(this)));



    }
    
    public DelayedUiRunnable(UploadCallback callback) {

        super();
        this.callback = callback;
    }

}
