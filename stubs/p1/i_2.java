package p1;

/** Stand-in for coil3.size.Size under its shrunk name: width a and height b. */
public final class i_2 {
    public final a_2 a;
    public final a_2 b;

    public i_2(a_2 a, a_2 b) {
        this.a = a;
        this.b = b;
    }
}
