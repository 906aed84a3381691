package s0;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for androidx.room.TransactionElement under its shrunk name: c is its context key. */
public final class C_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<CoroutineContext.Element> c = (CoroutineContext.Key) androidx.room.TransactionElement.Key;

    private C_2() {}
}
