package Q2;

/** Stand-in for kotlin.jvm.functions.Function1 under its shrunk name; i is invoke. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object i(Object value) { return invoke(value); }
}
