package b1

import coil3.decode.DecodeResult
import coil3.decode.Decoder

/** Stand-in for coil3.decode.Decoder under its shrunk name; a is decode. */
interface k_2 : Decoder {
    suspend fun a(): Any?

    override suspend fun decode(): DecodeResult? = a() as DecodeResult?
}
