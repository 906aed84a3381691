package viewmodel

import android.app.Application

/** The record view model under the name the activity uses. */
class IconRecordViewModel(application: Application) : viewmodels.DefaultViewModel(application)

/** The favourites view model under the name the activity uses. */
class FavoritesViewModel(application: Application) : viewmodels.FavoritesViewModel(application)
