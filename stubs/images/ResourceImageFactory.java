package images;

/** Stand-in for Coil's drawable-resource image factory: kind 1 shows drawable resource drawableResId. */
public final class ResourceImageFactory {
    public final int drawableResId;
    public final int kind;

    public ResourceImageFactory(int drawableResId, int kind) {
        this.drawableResId = drawableResId;
        this.kind = kind;
    }
}
