package r0;

/**
 * Stand-in for DiffUtil's snake (package-private there): from (a, b) to (c, d) in old and new
 * positions; e when it was found going backwards. a() is the length of its matching diagonal part.
 */
public final class o_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;

    public int a() { return Math.min(c - a, d - b); }
}
