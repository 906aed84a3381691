/*
 * Wraps a StickerSaveCoroutine built from the add-icon form's views, values and dialog, and
 * invoking this task runs that coroutine with the same scope. The continuation argument is
 * accepted and never stored.
 */
package app.iconify.ui

import android.widget.Button
import com.belrorex.iconify2.FirstFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope

/** The add-icon form's save task as the click handler starts it: StickerSaveCoroutine's body. */
class AddIconTask(
    nameLayout: TextInputLayout,
    fragment: FirstFragment,
    button: Button,
    urlLayout: TextInputLayout,
    url: String,
    format: String,
    type: Int,
    name: String,
    dialog: appcompat.AppDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Built once, when the task is constructed, so each invoke of this instance runs the same
     * StickerSaveCoroutine with the values captured here.
     */
    private val task = StickerSaveCoroutine(nameLayout, fragment, button, urlLayout, url, format, type, name, dialog)

    override suspend fun invoke(scope: CoroutineScope) = task.invoke(scope)
}
