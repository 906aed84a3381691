package p1;

/** Stand-in for coil3.size.SizeResolver under its shrunk name: it resolves to the size a. */
public final class e {
    public final i_2 a;

    public e(i_2 a) {
        this.a = a;
    }
}
