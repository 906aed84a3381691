package F2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext under its shrunk name: m is get, l is plus.
 * Contexts from the coroutine library are wrapped by {@link #of}.
 */
public interface i_2 extends CoroutineContext {
    @SuppressWarnings("unchecked")
    default CoroutineContext.Element m(Object key) { return get((CoroutineContext.Key<CoroutineContext.Element>) key); }

    default i_2 l(CoroutineContext other) { return of(plus(other)); }

    static i_2 of(CoroutineContext context) {
        if (context == null || context instanceof i_2) return (i_2) context;
        return new i_2() {
            @Override public <E extends Element> E get(Key<E> key) { return context.get(key); }
            @Override public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) { return context.fold(initial, operation); }
            @Override public CoroutineContext plus(CoroutineContext other) { return context.plus(other); }
            @Override public CoroutineContext minusKey(Key<?> key) { return context.minusKey(key); }
        };
    }
}
