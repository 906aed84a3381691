package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.icons.IconRecord
import com.belrorex.iconify2.domain.IconRecordDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Writes icon records off the main thread, one at a time in the order they are asked for, so that
 * a burst of writes keeps its order and each write sees the lists that observe the table.
 */
open class DefaultViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = IconRecordDatabase.getDatabase(application).iconRecordDao()
    private val writes = Dispatchers.IO.limitedParallelism(1)

    fun insert(record: IconRecord): Job = viewModelScope.launch(writes) { dao.insert(record) }

    fun update(record: IconRecord): Job = viewModelScope.launch(writes) { dao.update(record) }

    /** Stores the record's new access time. */
    suspend fun touch(record: IconRecord) = withContext(writes) { dao.update(record) }
}
