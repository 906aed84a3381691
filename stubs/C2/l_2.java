package C2;

import java.util.Comparator;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt under its shrunk name: s0 is sortedWith. */
public final class l_2 {
    private l_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List s0(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
