package app.actions;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.marcelo.statuses.MainActivity.StatusTile;

import kotlin.jvm.internal.Ref;

/**
 * UI-thread half of LoadThumbnailRunnable; puts the decoded bitmap into the tile's image view.
 */
public final class SetThumbnailRunnable implements Runnable
{

    public final LoadThumbnailRunnable loader;
    
    public final Ref.ObjectRef result;
    
    @Override
    public final void run()
    {

        StatusTile item = loader.item;
        ImageView image = item.getImage();
        // The holder was filled on the background thread before this runnable was posted.
        Bitmap bitmap = (Bitmap)this.result.element;
        
        image.setImageBitmap(bitmap);
    }

    public SetThumbnailRunnable(LoadThumbnailRunnable loader, Ref.ObjectRef result)
    {
        super();
        this.loader = loader;
        this.result = result;
    }
    
    
    
}
