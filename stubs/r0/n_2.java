package r0;

/**
 * Stand-in for DiffUtil's range of the two lists still to compare (package-private there): a..b
 * in the old list, c..d in the new one. b() is the old part's size, a() the new part's.
 */
public final class n_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public int a() { return d - c; }

    public int b() { return b - a; }
}
