package coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlin.coroutines.Continuation under the name the coroutine bodies use;
 * continuations from the coroutine library are wrapped by {@link #of}.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @SuppressWarnings("unchecked")
    static Continuation of(Object continuation) {
        if (continuation == null || continuation instanceof Continuation) return (Continuation) continuation;
        kotlin.coroutines.Continuation<Object> delegate = (kotlin.coroutines.Continuation<Object>) continuation;
        return new Continuation() {
            @Override public CoroutineContext getContext() { return delegate.getContext(); }
            @Override public void resumeWith(Object result) { delegate.resumeWith(result); }
        };
    }
}
