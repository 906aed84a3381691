package k1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.List;

/**
 * Stand-in for a shrunk facade of merged static helpers: i is ViewBindings.findChildViewById,
 * z is kotlin.ResultKt.throwOnFailure, A makes an unmodifiable copy of a list.
 */
public final class g_2 {
    private g_2() {}

    public static View i(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void z(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static List<Object> A(List<?> list) {
        return java.util.Collections.unmodifiableList(new java.util.ArrayList<Object>(list));
    }
}
