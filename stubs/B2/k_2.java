package B2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.SynchronizedLazyImpl under its shrunk name: the value is made once, on first use. */
public final class k_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public k_2(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer::invoke);
    }

    @Override
    public Object getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }
}
