package app.actions;

import br.marcelo.statuses.MainActivity;
import br.marcelo.statuses.XGridLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * Swaps the grid's file list and sets the adapter's saved/backup flag.
 */
public final class UpdateFilesRunnable implements Runnable {

    public final MainActivity activity;
    public final Ref.ObjectRef holder;
    public final boolean savedOrBackup;

    @Override
    public final void run() {

        this.activity.getTabs().setViewSource((List) holder.element);

        XGridLayout.FileAdapter adapter = activity.getTabs().getFileAdapter();

        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        // setViewSource builds a new adapter with the flag false, so it has to be set again after
        // each swap.
        adapter.savedOrBackup = savedOrBackup;
    }

    public UpdateFilesRunnable(MainActivity activity, Ref.ObjectRef objectRef, boolean savedOrBackup) {
        super();
        this.activity = activity;
        this.holder = objectRef;
        this.savedOrBackup = savedOrBackup;
    }

}
