package k1

import coil3.network.NetworkHeaders
import coil3.network.NetworkResponseBody

/** Stand-in for coil3.network.NetworkResponse under its shrunk name: a is code, d headers, e body. */
typealias r_2 = coil3.network.NetworkResponse

val r_2.a: Int
    get() = code

val r_2.d: NetworkHeaders
    get() = headers

val r_2.e: NetworkResponseBody?
    get() = body

/** a() on the headers is the Content-Type header. */
fun NetworkHeaders.a(): String? = this["Content-Type"]
