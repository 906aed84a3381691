package B

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Stand-in for the shrunk not-null property delegate (kotlin.properties.Delegates.notNull). */
class b_2<T : Any>(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
