package r0;

/**
 * Stand-in for DiffUtil's postponed update (package-private there): an item at a in its own list
 * whose partner is not reached yet; b is its position counted from the end, c whether it is a removal.
 */
public final class m_2 {
    public final int a;
    public int b;
    public final boolean c;

    public m_2(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
