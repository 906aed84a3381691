package c3;

import kotlinx.coroutines.CompletedExceptionally;

/** Stand-in for kotlinx.coroutines.CompletedExceptionally under its shrunk name; a is the cause. */
public class p_2 extends CompletedExceptionally {
    public final Throwable a;

    public p_2(Throwable cause) {
        super(cause, false);
        a = cause;
    }
}
