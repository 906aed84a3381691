package app.mainhandler

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Stand-in for kotlinx.coroutines.android.HandlerContext under its shrunk name: a dispatcher that
 * runs blocks on the handler's looper, handed on to the handler dispatcher of
 * kotlinx-coroutines-android. With invokeImmediately a block already on that looper runs at once.
 */
class d_2(handler: Handler, invokeImmediately: Boolean) : CoroutineDispatcher() {
    private val dispatcher = handler.asCoroutineDispatcher().let { if (invokeImmediately) it.immediate else it }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
