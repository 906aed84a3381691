package c3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for the thread state of kotlinx.coroutines' runInterruptible under its shrunk name (the
 * library keeps that class private). Made on the thread that runs the block and registered on the
 * job (x_2.p, handle in g), it interrupts that thread when the job is cancelled while the block
 * runs. h updates its state: 0 working, 1 finished, 2 interrupting, 3 interrupted. m ends the run
 * and clears an interrupt it caused; n reports a state that can't occur there.
 */
public final class r0_2 implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<r0_2> h = AtomicIntegerFieldUpdater.newUpdater(r0_2.class, "state");

    private volatile int state;
    private final Thread thread = Thread.currentThread();
    public DisposableHandle g;

    @Override
    public Unit invoke(Throwable cause) {
        if (h.compareAndSet(this, 0, 2)) {
            thread.interrupt();
            state = 3;
        }
        return Unit.INSTANCE;
    }

    public void m() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (h.compareAndSet(this, 0, 1)) {
                    if (g != null) g.dispose();
                    return;
                }
            } else if (current == 2) {
                Thread.onSpinWait();
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else {
                n(current);
            }
        }
    }

    public static void n(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
