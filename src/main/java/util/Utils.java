package util;

import app.icons.IconFormat;
import app.icons.IconRecord;
import app.icons.IconType;

/** Builds the bundled demo records; throwOnFailure is Kotlin's, for the coroutine bodies. */
public final class Utils {
    /** Where the bundled icons are published; the app shows them from its assets. */
    public static final String HOST = "https://iconhost.example/iconify";

    private Utils() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * A demo record for a bundled icon. The mask marks the arguments left at their defaults, as
     * Kotlin passes it: bit 2 the animated format (WEBP), bit 8 the icon type (SMILE; OTHER where
     * it is given). Bit 4 is the host, which is never given. The file is the name with the format's
     * extension, published under HOST.
     */
    public static IconRecord createRecord(String name, IconFormat format, int mask) {
        IconFormat animated = (mask & 2) != 0 || format == null ? IconFormat.WEBP : format;
        IconType type = (mask & 8) != 0 ? IconType.SMILE : IconType.OTHER;
        String fileName = name + "." + animated.extension;
        return new IconRecord(name, fileName, IconFormat.PNG, animated, HOST + "/" + fileName, type);
    }
}
