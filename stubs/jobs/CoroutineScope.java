package jobs;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines.CoroutineScope under the name the coroutine bodies use;
 * scopes from the coroutine library are wrapped by {@link #of}.
 */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    static CoroutineScope of(Object scope) {
        if (scope == null || scope instanceof CoroutineScope) return (CoroutineScope) scope;
        CoroutineContext context = ((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext();
        return () -> context;
    }
}
