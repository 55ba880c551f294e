package app.actions;

import br.marcelo.statuses.MainActivity;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SaveFolderTask implements Runnable {

    public final MainActivity activity;
    public final File directory;
    public final Runnable onDone;

    @Override
    public final void run() {

        // listFiles gives null for a missing or unreadable folder; then nothing is saved and
        // onDone is never called.
        File[] list = this.directory.listFiles();

        if (list == null) {
            return;
        }

        if (list.length > 1) {
            // FileDateComparator fixes the order the files are saved in; with one file or none
            // there is nothing to sort.
            ArraysKt.sortWith(list, new FileDateComparator());
        }

        for (File file : list) {

            Intrinsics.checkExpressionValueIsNotNull(file, "file");

            // Subfolders and hidden files such as .nomedia are not saved.
            if (file.isFile()) {
                if (!file.isHidden()) {
                    this.activity.saveFile(file);
                }
            }
        }

        if (this.onDone != null) {
            // Posted to the UI thread only after every file is saved, and only when an onDone was
            // given.
            this.activity.runOnUiThread(new ListingCallbackRunnable(this));
        }
    }
    
    public SaveFolderTask(MainActivity activity, File directory, Runnable onDone) {
        super();

        this.activity = activity;
        this.directory = directory;
        this.onDone = onDone;
    }

   
}
