package jobs;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.JobSupport;

/**
 * Stand-in for kotlinx.coroutines.JobSupport. The library keeps a job's state private, so STATE
 * updates a copy of it here: the job's first state (an Incomplete) until the job completes, then
 * its final state (a CompletedExceptionally for a failure, otherwise the value).
 */
public class JobWithState extends JobSupport {
    public static final AtomicReferenceFieldUpdater<JobWithState, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobWithState.class, Object.class, "state");

    private volatile Object state = getState$kotlinx_coroutines_core();

    public JobWithState(boolean active) {
        super(active);
    }

    @Override
    protected void onCompletionInternal(Object finalState) {
        STATE.set(this, finalState);
    }
}
