package app.actions;

import android.graphics.Bitmap;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.MainActivity.StatusTile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

/**
 * Background step that decodes a thumbnail for the backplate and hands it to FadeOutRunnable on
 * the UI thread.
 */
public final class ThumbnailLoaderRunnable implements Runnable {


    public final MainActivity activity;

    public final File file;

        
        @Override
        public final void run() {


        try {

            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }


        String name = this.file.getName();

        Intrinsics.checkExpressionValueIsNotNull(name, "file.name");

        // Case-sensitive match, so a name ending in ".MP4" is treated as a still image and
        // blurred.
        boolean isVideo = StringsKt.endsWith(name, ".mp4", false);

        Bitmap bitmap;
        try {
            bitmap = StatusTile.loader.decodeThumbnail(this.file, 125);
        } catch (Exception e) {
            // A decode failure ends the run quietly and leaves the backplate unchanged.
            return;
        }

            activity.runOnUiThread(new FadeOutRunnable(this, isVideo, bitmap));
   

        }

    public ThumbnailLoaderRunnable(MainActivity activity, File file) {
        super();

        this.activity = activity;
        this.file = file;
    }

}
