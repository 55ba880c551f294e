package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator<File> {

    public LastModifiedComparator() {
        super();
    }

    @Override
    public final int compare(File first, File second) {
        // Swapped arguments give newest first; missing files report 0 and sort last.
        return ComparisonsKt.compareValues(second.lastModified(), first.lastModified());
    }
}
