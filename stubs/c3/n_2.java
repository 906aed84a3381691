package c3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Stand-in for kotlinx.coroutines.CompletableDeferredImpl under its shrunk name: a deferred value
 * completed once from outside, on the library's JobSupport. K is initParentJob.
 */
public class n_2 extends h0_2 implements CompletableDeferred<Object> {
    public n_2(boolean active) {
        super(active);
    }

    public final void K(Job parent) {
        initParentJob(parent);
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    @Override
    public boolean complete(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(exception, false));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object await(Continuation<? super Object> continuation) {
        return awaitInternal((Continuation) continuation);
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SelectClause1<Object> getOnAwait() {
        return (SelectClause1<Object>) getOnAwaitInternal();
    }
}
