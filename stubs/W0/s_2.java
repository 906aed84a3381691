package W0;

/** Stand-in for Coil's drawable-resource image factory under its shrunk name: kind 1 shows drawable resource a. */
public final class s_2 {
    public final int a;
    public final int kind;

    public s_2(int a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
