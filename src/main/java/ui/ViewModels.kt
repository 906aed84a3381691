package ui

/** The home and detail screens' names for the view models and the empty-state observer. */
typealias IconRecordViewModel = viewmodels.DefaultViewModel
typealias FavoritesViewModel = viewmodels.FavoritesViewModel
typealias RecentViewModel = viewmodels.RecentViewModel
typealias SmilesViewModel = viewmodels.SmilesViewModel
typealias OthersViewModel = viewmodels.OthersViewModel
typealias EmptyStateObserver = app.grid.EmptyStateObserver
