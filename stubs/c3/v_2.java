package c3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for kotlinx.coroutines.CoroutineScope under its shrunk name; w is getCoroutineContext.
 * Scopes from the coroutine library are wrapped by {@link #of}.
 */
public interface v_2 extends CoroutineScope {
    CoroutineContext w();

    @Override
    default CoroutineContext getCoroutineContext() { return w(); }

    static v_2 of(Object scope) {
        if (scope == null || scope instanceof v_2) return (v_2) scope;
        CoroutineScope delegate = (CoroutineScope) scope;
        return () -> delegate.getCoroutineContext();
    }
}
