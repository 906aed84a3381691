package diffutil;

/** Stand-in for DiffUtil's diagonal (package-private there): size matching items from old x and new y. */
public final class Diagonal {
    public final int x;
    public final int y;
    public final int size;

    public Diagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
