package p1

/** Stand-in for coil3.size.ScaleDrawable under its shrunk name. */
typealias h = coil3.size.ScaleDrawable
