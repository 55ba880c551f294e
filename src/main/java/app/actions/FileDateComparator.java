package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first: the arguments are swapped, so later lastModified values sort earlier.
 */
public final class FileDateComparator implements Comparator<File> {

    public FileDateComparator() {
        super();
    }

    @Override
    public final int compare(File first, File second) {
        return ComparisonsKt.compareValues(second.lastModified(), first.lastModified());
    }
}
