package H2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name, with the shrunk
 * member names: h is invoke, l is create (completion first), o is invokeSuspend. The bodies that
 * extend it run to the end without suspending, so a call runs a fresh copy's body at once. The
 * scope and continuation that the coroutine library hands in are wrapped in c3.v_2 and F2.d_2.
 */
abstract class i_2(@JvmField val arity: Int, private val completion: F2.d_2<*>?) : F2.d_2<Any?> {
    abstract fun h(value: Any?, completion: Any?): Any?

    abstract fun l(completion: F2.d_2<*>, value: Any?): F2.d_2<*>

    abstract fun o(result: Any?): Any?

    operator fun invoke(value: Any?, completion: Any?): Any? =
        h(if (value is CoroutineScope) c3.v_2.of(value) else value, F2.d_2.of<Any?>(completion))

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** Runs the body with the result and hands its outcome on to the completion. */
    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { o(result.getOrThrow()) }
        (completion as F2.d_2<Any?>?)?.resumeWith(outcome)
    }
}
