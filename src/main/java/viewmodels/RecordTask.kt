package viewmodels

import app.icons.IconRecord
import kotlinx.coroutines.CoroutineScope

/** A view-model write as a coroutine body: kind 1 saves the record. */
class RecordTask(
    private val viewModel: DefaultViewModel,
    private val record: IconRecord,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) viewModel.update(record)
    }
}
