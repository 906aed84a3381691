package b1

/** Stand-in for coil3.decode.DataSource under its shrunk name. */
typealias h = coil3.decode.DataSource
