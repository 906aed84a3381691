package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/** Stand-in for kotlinx.coroutines.AbstractCoroutine under its shrunk name; f0 is start. */
public abstract class a_2<T> extends AbstractCoroutine<T> {
    protected a_2(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    public final <R> void f0(CoroutineStart start, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        start(start, receiver, block);
    }
}
