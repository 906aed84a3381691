package text;

/** Stand-in for kotlin.text.StringsKt's trim and isBlank. */
public final class StringUtils {
    private StringUtils() {}

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
