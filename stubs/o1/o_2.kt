package o1

import coil3.size.Scale

/** Stand-in for coil3.request.Options under its shrunk name; c is scale. */
typealias o_2 = coil3.request.Options

val o_2.c: Scale
    get() = scale
