package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator<File> {

    public ModifiedTimeComparator() {
        super();
    }

    @Override
    public final int compare(File first, File second) {
        // Newest first, as the arguments are swapped; files that do not exist report 0 and sort
        // last.
        return ComparisonsKt.compareValues(second.lastModified(), first.lastModified());
    }
}
