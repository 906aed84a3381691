package o1;

import coil3.request.CachePolicy;

/** Stand-in for coil3.request.CachePolicy under its shrunk name. */
public enum b_2 {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED;

    public CachePolicy policy() {
        return CachePolicy.valueOf(name());
    }
}
