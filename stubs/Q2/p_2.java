package Q2;

/** Stand-in for kotlin.jvm.functions.Function2 under its shrunk name; h is invoke. */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) { return h(first, second); }
}
