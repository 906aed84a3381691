package H2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name, with the shrunk
 * member names: h is invoke, l is create (completion first), o is invokeSuspend. The bodies that
 * extend it run to the end without suspending, so a call runs a fresh copy's body at once.
 */
abstract class i_2(@JvmField val arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {
    abstract fun h(value: Any?, completion: Any?): Any?

    abstract fun l(completion: Continuation<*>, value: Any?): Continuation<*>

    abstract fun o(result: Any?): Any?

    operator fun invoke(value: Any?, completion: Any?): Any? =
        h(value, completion)

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** Runs the body with the result and hands its outcome on to the completion. */
    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { o(result.getOrThrow()) }
        (completion as Continuation<Any?>?)?.resumeWith(outcome)
    }
}
