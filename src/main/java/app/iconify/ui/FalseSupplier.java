/*
 * Singleton no-argument function that returns Boolean.FALSE on every call, used as
 * ConstantFalseProvider's delegate.
 */
package app.iconify.ui;

public final class FalseSupplier implements functions.Function0 {
    public static final FalseSupplier INSTANCE;

    static {
        INSTANCE = new FalseSupplier();
    }

    @Override // functions.Function0
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
