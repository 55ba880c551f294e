package app.actions;

import android.graphics.Bitmap;

import br.marcelo.statuses.MainActivity.StatusTile;

import kotlin.jvm.internal.Ref;

import java.io.File;

/**
 * Decodes a tile's thumbnail in the background and posts it to the UI thread.
 */
public final class LoadThumbnailRunnable implements Runnable
{
   
    
    public final  StatusTile item;
    
    @Override
    public final void run() {

        try {

            // Marked loaded before decoding; on any exception the flag is cleared so a later pass
            // can try again.
            item.setLoaded(true);
            // The holder carries the bitmap to the UI-thread runnable.
            Ref.ObjectRef result = new Ref.ObjectRef();

            File file = item.getFile();

            Bitmap bitmap = StatusTile.loader.decodeThumbnail(file, 720);

            result.element = bitmap;
            item.getActivity().runOnUiThread(
                    new SetThumbnailRunnable(this, result));
        } catch (Exception e) {
            this.item.setLoaded(false);
        }

    }
    
    public LoadThumbnailRunnable(StatusTile item)
    {
        super();
        this.item = item;
    }
    
   
}
