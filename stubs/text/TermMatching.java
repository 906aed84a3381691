package text;

/**
 * Stand-in for a helper that R8 merged into a shrunk facade of static helpers: containsAny tells
 * whether a text contains any of the given terms.
 */
public final class TermMatching {
    private TermMatching() {}

    public static boolean containsAny(String text, String... terms) {
        for (String term : terms) {
            if (text.contains(term)) return true;
        }
        return false;
    }
}
