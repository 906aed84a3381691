package d1

/** Stand-in for coil3.fetch.SourceFetchResult under its shrunk name. */
typealias i_2 = coil3.fetch.SourceFetchResult
