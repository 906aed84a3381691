package continuations;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the coroutine bodies extend it:
 * their create takes the completion first. The library's create and invoke are bridged to it,
 * with the library's scope and continuation wrapped in the stand-in types the bodies cast to.
 */
public abstract class ContinuationImpl extends SuspendLambda implements coroutines.Continuation {
    protected ContinuationImpl(int arity, coroutines.Continuation completion) {
        super(arity, completion);
    }

    public abstract coroutines.Continuation create(coroutines.Continuation completion, Object value);

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation completion) {
        Object scope = value instanceof kotlinx.coroutines.CoroutineScope ? jobs.CoroutineScope.of(value) : value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(coroutines.Continuation.of(completion), scope);
    }
}
