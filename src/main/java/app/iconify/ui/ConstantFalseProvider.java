/*
 * Exposes FalseSupplier.INSTANCE as its function delegate. Two providers are equal when the
 * other's delegate equals that singleton, and hashCode returns the singleton's hash so equal
 * providers hash alike.
 */
package app.iconify.ui;

public final class ConstantFalseProvider implements intrinsics.FunctionAdapter {
    @Override
    public final base.Function getFunctionDelegate() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ConstantFalseProvider) {
            base.Function function = ((intrinsics.FunctionAdapter) other).getFunctionDelegate();
            return FalseSupplier.INSTANCE.equals(function);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }
}
