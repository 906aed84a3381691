package B2

/**
 * Stand-in for coil3.network.HttpException under its shrunk name (the library's takes the whole
 * response): the failure of a response whose code is not a success.
 */
class b_2(message: String) : RuntimeException(message)
