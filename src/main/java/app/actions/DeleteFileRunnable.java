package app.actions;

import br.marcelo.statuses.MainActivity.FileUtils.AdManager;

/**
 * Runs as the end action of the tile's exit animation.
 */
public final class DeleteFileRunnable implements Runnable
{

    public final DeleteItemAction action;

    @Override
    public final void run()
    {


        action.item.getFile().delete();
        // The result is checked with exists() rather than the return of delete().
        if (!action.item.getFile().exists()) {
            action.item.getActivity().getTabs().removeFile(action.item.getFile());
        } else {
            // If the file survived, the adapter is refreshed so the tile that was animated away is
            // drawn again.
            action.item.getActivity().getTabs().getFileAdapter().notifyDataSetChanged();
        }

        AdManager.getInstance().showAd();
    }
   
    
    public DeleteFileRunnable(DeleteItemAction action)
    {
        super();
        this.action = action;
    }
}
