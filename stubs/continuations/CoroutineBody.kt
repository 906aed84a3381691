package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the Kotlin coroutine bodies extend it
 * (Kotlin code can't extend the library's class, which is internal there): create makes a fresh
 * copy (completion first), invokeSuspend runs the body. The bodies that extend it run to the end
 * without suspending, so a call runs a fresh copy's body at once.
 */
abstract class CoroutineBody(@JvmField val arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {
    abstract fun create(completion: Continuation<*>, value: Any?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** Runs the body with the result and hands its outcome on to the completion. */
    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        (completion as Continuation<Any?>?)?.resumeWith(outcome)
    }
}
