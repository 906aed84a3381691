package c3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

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
}
