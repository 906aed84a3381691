package collections;

import java.util.Comparator;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt's sortedWith and take. */
public final class ListUtils {
    private ListUtils() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List sortedWith(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List take(Iterable items, int count) {
        return kotlin.collections.CollectionsKt.take(items, count);
    }
}
