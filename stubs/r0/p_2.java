package r0;

import java.util.Comparator;

/** Stand-in for DiffUtil's diagonal order (package-private there): a sorts diagonals by old position. */
public final class p_2 {
    public static final Comparator<Object> a = (x, y) -> Integer.compare(((k_2) x).a, ((k_2) y).a);

    private p_2() {}
}
