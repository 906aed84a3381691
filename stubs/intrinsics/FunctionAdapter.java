package intrinsics;

/** Stand-in for kotlin.jvm.internal.FunctionAdapter: an object that stands for a function. */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    base.Function getFunctionDelegate();
}
