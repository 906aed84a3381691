package H2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name, with the
 * shrunk member names: h is invoke, l is create (completion first), o is invokeSuspend. The
 * scope and continuation that the coroutine library hands in are wrapped in c3.v_2 and F2.d_2.
 */
public abstract class i_2 extends SuspendLambda implements Q2.p_2 {
    protected i_2(int arity, F2.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object h(Object value, Object completion);

    public abstract F2.d_2 l(F2.d_2 completion, Object value);

    public abstract Object o(Object result);

    @Override
    public final Object invoke(Object value, Object completion) {
        return h(scope(value), F2.d_2.of(completion));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<kotlin.Unit> create(Object value, Continuation completion) {
        return (Continuation<kotlin.Unit>) l(F2.d_2.of(completion), scope(value));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    private static Object scope(Object value) {
        return value instanceof CoroutineScope ? c3.v_2.of(value) : value;
    }
}
