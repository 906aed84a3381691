package c3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DisposableHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the shrunk kotlinx.coroutines facade: q is launch with its default arguments
 * (a null context or start takes the default; the last argument is the default mask).
 */
public final class x_2 {
    private x_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job q(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope,
                context == null || (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                start == null || (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** m is getJob. */
    public static Job m(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** p registers a handler that runs once the job is cancelling (at once if it is, with invokeImmediately). */
    public static DisposableHandle p(Job job, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(true, invokeImmediately, handler);
    }

    /**
     * i is the context a new coroutine gets: the original with the appended one folded in (copyable
     * thread-context elements are merged the way withContext merges them).
     */
    public static CoroutineContext i(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return CoroutineContextKt.newCoroutineContext(original, appended);
    }

    /** x unboxes the final state of a completed job. */
    public static Object x(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /** u is runBlocking. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object u(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
