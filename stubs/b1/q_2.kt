package b1

/** Stand-in for coil3.decode.ImageSource under its shrunk name. */
typealias q_2 = coil3.decode.ImageSource
