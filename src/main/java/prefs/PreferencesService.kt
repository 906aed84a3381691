package prefs

/** The settings service under the name the settings screen uses. */
typealias PreferencesService = settings.PreferencesService
