package c3;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;

/**
 * Stand-in for kotlinx.coroutines.JobSupport under its shrunk name. The library keeps a job's state
 * private, so b updates a copy of it here: a W_2 until the job completes, then its final state, a
 * p_2 holding the cause for a failure, otherwise the value.
 */
public class h0_2 extends JobSupport {
    public static final AtomicReferenceFieldUpdater<h0_2, Object> b =
            AtomicReferenceFieldUpdater.newUpdater(h0_2.class, Object.class, "state");

    private volatile Object state = new W_2() {};

    public h0_2(boolean active) {
        super(active);
    }

    @Override
    protected void onCompletionInternal(Object finalState) {
        b.set(this, finalState instanceof CompletedExceptionally failed ? new p_2(failed.cause) : finalState);
    }
}
