package p1;

/** Stand-in for coil3.size.Dimension.Pixels under its shrunk name: a is the pixel count. */
public final class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
