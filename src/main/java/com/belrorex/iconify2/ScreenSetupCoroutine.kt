package com.belrorex.iconify2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.iconify.ui.OptionsMenuHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The screens' UI coroutine bodies, chosen by kind: 2 lets the main activity's content, drawn
 * edge to edge, keep clear of the system bars; 3 registers the detail screen's options menu.
 */
class ScreenSetupCoroutine(private val owner: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val root = (owner as MainActivity).binding.root
                ViewCompat.setOnApplyWindowInsetsListener(root) { view: View, insets: WindowInsetsCompat ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
                    WindowInsetsCompat.CONSUMED
                }
                ViewCompat.requestApplyInsets(root)
            }
            else -> {
                val fragment = owner as SecondFragment
                fragment.requireActivity().addMenuProvider(OptionsMenuHandler(1, fragment), fragment.viewLifecycleOwner)
            }
        }
    }
}
