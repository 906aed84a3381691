package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines.BuildersKt: launch with its default arguments for nulls. */
public final class Builders {
    private Builders() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null context or start also gets the default here, where Kotlin's launch rejects null.
        return BuildersKt.launch(scope,
                context == null || (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                start == null || (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }
}
