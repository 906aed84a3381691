package L1;

import java.util.List;

/** Stand-in for a shrunk facade of merged static helpers: y is kotlin.collections.CollectionsKt.listOf. */
public final class a_2 {
    private a_2() {}

    public static List<Object> y(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
