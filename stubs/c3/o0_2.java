package c3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Stand-in for kotlinx.coroutines.StandaloneCoroutine under its shrunk name: the coroutine that a
 * launch makes; a failure that no parent takes goes to the context's exception handler.
 */
public class o0_2 extends a_2<kotlin.Unit> {
    public o0_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
