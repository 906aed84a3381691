package b1

/** Stand-in for coil3.decode.DecodeResult under its shrunk name. */
typealias i_2 = coil3.decode.DecodeResult
