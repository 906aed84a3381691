package a3;

/** Stand-in for kotlin.text.StringsKt under its shrunk name: H is startsWith, case-sensitive. */
public final class h {
    private h() {}

    public static boolean H(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
