package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator<File> {

    public FileDateComparator() {
        super();
    }

    @Override
    public final int compare(File p1, File p2) {
        return ComparisonsKt.compareValues(p2.lastModified(), p1.lastModified());
    }
}
