package app.actions;

import android.graphics.Bitmap;

/**
 * First half of the backplate swap; must run on the UI thread because it starts a view animation.
 */
public final class FadeOutRunnable implements Runnable {



    public final ThumbnailLoaderRunnable loader;
    public final boolean isVideo;
    public final Bitmap bitmap;

        @Override
        public final void run() {

            try {

                // BlurRevealRunnable runs only after alpha reaches 0, so the image never changes
                // while visible.
                this.loader.activity.getLayoutRootBackplate().animate().alpha(0F).withEndAction(new BlurRevealRunnable(this)).start();


            } catch (Exception e) {
                // Failures are logged and the backplate keeps its current image.
                e.printStackTrace();
            }

        }

   public FadeOutRunnable(ThumbnailLoaderRunnable loader, boolean isVideo, Bitmap bitmap) {
       super();

       this.loader = loader;
        this.isVideo = isVideo;
        this.bitmap = bitmap;
    }

}
