package helpers;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Stand-in for two merged library helpers: throwOnFailure is kotlin.ResultKt.throwOnFailure and
 * findNavController is NavHostFragment.findNavController.
 */
public final class ViewBinder {
    private ViewBinder() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
