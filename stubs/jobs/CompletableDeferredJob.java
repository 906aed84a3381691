package jobs;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Stand-in for kotlinx.coroutines.CompletableDeferredImpl (package-private there): a deferred value
 * completed once from outside, on the library's JobSupport. initParent hands on to initParentJob.
 */
public class CompletableDeferredJob extends JobWithState implements CompletableDeferred<Object> {
    public CompletableDeferredJob(boolean active) {
        super(active);
    }

    /**
     * CompletableDeferredImpl links its parent in its constructor; here the parent is linked only
     * when initParent is called.
     */
    public final void initParent(Job parent) {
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
