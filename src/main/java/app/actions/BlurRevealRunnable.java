package app.actions;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import br.marcelo.statuses.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Second half of the backplate swap: runs once FadeOutRunnable has faded the backplate out, puts
 * the new image in place and fades it back in.
 */
public final class BlurRevealRunnable implements Runnable {

    public final FadeOutRunnable fadeOut;

    @Override
    public final void run() {

        // Video thumbnails are shown as decoded; only still images are blurred first.
        if (this.fadeOut.isVideo) {
            fadeOut.loader.activity.getLayoutRootBackplate().setImageBitmap( this.fadeOut.bitmap);



        } else {

            ImageView view = this.fadeOut.loader.activity.getLayoutRootBackplate();

            MainActivity context = this.fadeOut.loader.activity;

            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
            }

            if ( this.fadeOut.bitmap == null) {
                Intrinsics.checkParameterIsNotNull(this.fadeOut.bitmap, "sentBitmap");
            }

            Bitmap sentBitmap =  this.fadeOut.bitmap;

            // The blur writes into a mutable copy, so the bitmap held by fadeOut is left
            // unblurred.
            Bitmap bitmap  = sentBitmap.copy( sentBitmap.getConfig(), true);

            RenderScript rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs,  sentBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Intrinsics.checkExpressionValueIsNotNull(input, "input");
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            script.setRadius(25f);
            script.setInput(input);
            script.forEach(output);

            output.copyTo(bitmap);
            // Native allocations and the RenderScript context are released as soon as the result
            // has been copied out.
            input.destroy();
            output.destroy();
            script.destroy();
            rs.destroy();

            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            view.setImageBitmap(bitmap);

        }

        // Runs for both branches, always after the new image is set.
        this.fadeOut.loader.activity.getLayoutRootBackplate().animate().alpha(1F).start();



    }

    public BlurRevealRunnable(FadeOutRunnable fadeOut) {
        super();

        this.fadeOut = fadeOut;
    }

}
