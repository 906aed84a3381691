package jobs;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for the thread state of kotlinx.coroutines' runInterruptible (the library keeps that
 * class private). Made on the thread that runs the block and registered on the job (its handle in
 * cancelHandle), it interrupts that thread when the job is cancelled while the block runs. STATE
 * updates its state: 0 working, 1 finished, 2 interrupting, 3 interrupted. clearInterrupt ends the
 * run and clears an interrupt it caused; invalidState reports a state that can't occur there.
 */
public final class InterruptibleThreadState implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<InterruptibleThreadState> STATE = AtomicIntegerFieldUpdater.newUpdater(InterruptibleThreadState.class, "state");

    private volatile int state;
    private final Thread thread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    @Override
    public Unit invoke(Throwable cause) {
        if (STATE.compareAndSet(this, 0, 2)) {
            thread.interrupt();
            state = 3;
        }
        return Unit.INSTANCE;
    }

    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (cancelHandle != null) cancelHandle.dispose();
                    return;
                }
            } else if (current == 2) {
                Thread.onSpinWait();
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else {
                invalidState(current);
            }
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
