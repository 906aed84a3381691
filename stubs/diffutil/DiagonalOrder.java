package diffutil;

import java.util.Comparator;

/** Stand-in for DiffUtil's diagonal order (package-private there): COMPARATOR sorts diagonals by old position. */
public final class DiagonalOrder {
    public static final Comparator<Object> COMPARATOR = (x, y) -> Integer.compare(((Diagonal) x).x, ((Diagonal) y).x);

    private DiagonalOrder() {}
}
