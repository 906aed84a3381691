package F2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlin.coroutines.Continuation under its shrunk name. Continuations that the
 * coroutine library hands in are wrapped by {@link #of}, so the code's casts hold.
 */
public interface d_2<T> extends Continuation<T> {
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(Object continuation) {
        if (continuation == null || continuation instanceof d_2) return (d_2<T>) continuation;
        Continuation<T> delegate = (Continuation<T>) continuation;
        return new d_2<T>() {
            @Override public CoroutineContext getContext() { return delegate.getContext(); }
            @Override public void resumeWith(Object result) { delegate.resumeWith(result); }
        };
    }
}
