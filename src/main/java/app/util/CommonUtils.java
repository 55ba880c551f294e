package app.util;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.util.Comparator;

/**
 * The few Kotlin standard library calls the app makes, with their defaults.
 */
public final class CommonUtils {

    public static <T> void sortWith(T[] array, Comparator<? super T> comparator) {
        ArraysKt.sortWith(array, comparator);
    }

    // Bit 2 of the mask leaves ignoreCase at its default, false.
    public static boolean endsWith(CharSequence text, String suffix, boolean ignoreCase, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
