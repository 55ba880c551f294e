package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparator implements Comparator<File> {

    public ModifiedTimeComparator() {
        super();
    }

    @Override
    public final int compare(File p1, File p2) {
        return ComparisonsKt.compareValues(p2.lastModified(), p1.lastModified());
    }
}
