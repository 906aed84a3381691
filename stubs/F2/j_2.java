package F2;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for kotlin.coroutines.EmptyCoroutineContext under its shrunk name: b is the instance. */
public final class j_2 {
    public static final EmptyCoroutineContext b = EmptyCoroutineContext.INSTANCE;

    private j_2() {}
}
