package app.actions;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator<T> implements Comparator<T> {

    public FileDateComparator() {
        super();
    }

    @Override
    public final int compare(T p1, T p2) {
        return ComparisonsKt.compareValues(Long.valueOf(((File) p2).lastModified()), Long.valueOf(((File) p1).lastModified()));
    }
}
