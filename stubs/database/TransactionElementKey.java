package database;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for the context key of androidx.room.TransactionElement (Kotlin-internal there): KEY is that key. */
public final class TransactionElementKey {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<CoroutineContext.Element> KEY = (CoroutineContext.Key) androidx.room.TransactionElement.Key;

    private TransactionElementKey() {}
}
