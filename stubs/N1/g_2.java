package N1;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Stand-in for a shrunk facade of merged static helpers: M is WindowCompat.setDecorFitsSystemWindows,
 * L tells whether a text contains any of the given terms.
 */
public final class g_2 {
    private g_2() {}

    public static void M(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static boolean L(String text, String... terms) {
        for (String term : terms) {
            if (text.contains(term)) return true;
        }
        return false;
    }
}
