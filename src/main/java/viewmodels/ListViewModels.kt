package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.icons.IconRecord
import app.icons.IconType
import com.belrorex.iconify2.domain.IconRecordDatabase

private fun dao(application: Application) = IconRecordDatabase.getDatabase(application).iconRecordDao()

/** The favourite records. */
open class FavoritesViewModel(application: Application) : AndroidViewModel(application), app.grid.IconLoader {
    val records: LiveData<List<IconRecord>> = dao(application).favorites
}

/** The records that have been shown, newest access first. */
class RecentViewModel(application: Application) : AndroidViewModel(application), app.grid.IconLoader {
    val records: LiveData<List<IconRecord>> = dao(application).recent
}

/** The smiles that are not favourites. */
class SmilesViewModel(application: Application) : AndroidViewModel(application), app.grid.IconLoader {
    val records: LiveData<List<IconRecord>> = dao(application).getNonFavoritesOfType(IconType.SMILE)
}

/** The other icons that are not favourites. */
class OthersViewModel(application: Application) : AndroidViewModel(application), app.grid.IconLoader {
    val records: LiveData<List<IconRecord>> = dao(application).getNonFavoritesOfType(IconType.OTHER)
}
