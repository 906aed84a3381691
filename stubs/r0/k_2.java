package r0;

/** Stand-in for DiffUtil's diagonal (package-private there): c matching items from old a and new b. */
public final class k_2 {
    public final int a;
    public final int b;
    public final int c;

    public k_2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
