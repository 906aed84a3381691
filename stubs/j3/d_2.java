package j3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for the shrunk holder of kotlinx's IO dispatcher: d is Dispatchers.IO. */
public final class d_2 {
    public static final CoroutineDispatcher d = Dispatchers.getIO();

    private d_2() {}
}
