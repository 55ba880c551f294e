package app.actions;

import android.view.View;

import br.marcelo.statuses.MainActivity.StatusTile;

public final class ItemClickListener implements View.OnClickListener
{
    
    
    public final StatusTile item;

  
    @Override
    public final void onClick(View view)
    {
        this.item.animate().scaleX(0.7F).scaleY(0.7F)
                .withEndAction(new ScaleBackRunnable(this))
                .start();

        this.item.showOptions();
        
        
    }
    
    public ItemClickListener(StatusTile item)
    {
        super();
        this.item = item;
    }
    
    
}
