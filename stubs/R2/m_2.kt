package R2

import kotlin.jvm.internal.Ref

/** Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its shrunk name; b is its element. */
typealias m_2 = Ref.BooleanRef

var m_2.b: Boolean
    get() = element
    set(value) {
        element = value
    }
