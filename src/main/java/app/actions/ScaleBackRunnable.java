package app.actions;

/**
 * Second half of the press effect: brings the tile back to full size.
 */
public final class ScaleBackRunnable implements Runnable
{


    public final ItemClickListener clickListener;
    
    @Override
    public final void run()
    {
        this.clickListener.item.animate().scaleX(1F).scaleY(1F)
                .withEndAction(NoOpRunnable.instance)
                .start();
    }
    
    public ScaleBackRunnable(ItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }


}
