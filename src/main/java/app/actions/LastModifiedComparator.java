package app.actions;

import app.util.CommonUtils;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator<T> implements Comparator<T> {

    public LastModifiedComparator() {
        super();
    }

    @Override
    public final int compare(T p1, T p2) {
        return CommonUtils.compareValues(Long.valueOf(((File) p2).lastModified()), Long.valueOf(((File) p1).lastModified()));
    }
}
