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

/** Writes icon records; each write runs on the IO dispatcher. */
open class DefaultViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = IconRecordDatabase.getDatabase(application).iconRecordDao()

    fun insert(record: IconRecord): Job = viewModelScope.launch(Dispatchers.IO) { dao.insert(record) }

    fun update(record: IconRecord): Job = viewModelScope.launch(Dispatchers.IO) { dao.update(record) }

    /** Stores the record's new access time. */
    suspend fun touch(record: IconRecord) = withContext(Dispatchers.IO) { dao.update(record) }
}
