/*
 * Validates and saves a new sticker entered in a dialog. It loads the existing icon records on IO
 * and rejects a duplicate name. It then checks that the URL's image loads and runs a Coil request,
 * treating an ErrorResult as failure. On success it inserts an IconRecord through the fragment's
 * view model, shows a toast and dismisses the dialog. Each failure path sets an error on the
 * matching input layout and sets button.isEnabled back to true.
 */
package app.iconify.ui

import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.icons.IconFormat
import app.icons.IconRecord
import app.icons.IconType
import app.imageloader.ImageLoadContinuation
import com.google.android.material.textfield.TextInputLayout
import com.belrorex.iconify2.FirstFragment
import com.belrorex.iconify2.R
import images.ImageLoaderBuilder
import images.ImageRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coil3.request.ErrorResult

class StickerSaveCoroutine(
    private val nameLayout: TextInputLayout,
    private val fragment: FirstFragment,
    private val button: Button,
    private val urlLayout: TextInputLayout,
    private val url: String,
    private val format: String,
    private val type: Int,
    private val name: String,
    private val dialog: AlertDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val records = withContext(Dispatchers.IO) {
                // The result is cast to List<IconRecord>. A result that is not a list throws, and
                // the catch block below handles it.
                LoadIconsContinuation(fragment, null, 1).invokeSuspend(Unit) as List<IconRecord>
            }
            for (iconStruct in records) {
                // The comparison is exact and case-sensitive, so "Cat" and "cat" count as
                // different names.
                if (iconStruct.name == name) {
                    nameLayout.error = fragment.getString(R.string.error_same_name)
                    button.isEnabled = true
                    return
                }
            }
            // The error is cleared only after the loop finishes. A name flagged on an earlier
            // attempt stays marked until it passes this check.
            nameLayout.error = null
            val isValid = withContext(Dispatchers.IO) {
                ImageLoadContinuation(fragment, url, format, null, 1).invokeSuspend(Unit) as Boolean
            }
            if (!isValid) {
                urlLayout.error = fragment.getString(R.string.error_load_image)
                button.isEnabled = true
                return
            }
            urlLayout.error = null
            val imageLoader = ImageLoaderBuilder(fragment.requireContext()).build()
            val requestBuilder = ImageRequestBuilder(fragment.requireContext())
            requestBuilder.data = url
            val request = requestBuilder.build()
            val result = withContext(Dispatchers.IO) {
                imageLoader.execute(request)
            }
            // An error result counts as a failure to create the image.
            if (result is ErrorResult) {
                urlLayout.error = fragment.getString(R.string.error_create_image)
                button.isEnabled = true
                return
            }
            urlLayout.error = null
            // Any format other than the exact string "GIF", including "gif", is stored as WEBP.
            // Likewise, any type other than 0 becomes OTHER.
            val iconFormat = if (format == "GIF") IconFormat.GIF else IconFormat.WEBP
            val iconType = if (type == 0) IconType.SMILE else IconType.OTHER
            // The stored file name is the sticker name plus ".png". PNG is passed as the first
            // format and the chosen animated format second.
            val iconData = IconRecord(name, "$name.png", IconFormat.PNG, iconFormat, url, iconType)
            iconData.let {
                fragment.defaultViewModel.insert(iconData)
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.alert_saved, name),
                    Toast.LENGTH_SHORT
                ).show()
                dialog.dismiss()
            }
        } catch (e: Exception) {
            // Any exception from the loads, the request or the insert ends here with a generic
            // toast. Errors already set on the input layouts are left as they are.
            button.isEnabled = true
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.alert_error_while_saving), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
