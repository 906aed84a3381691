package functions;

/** Stand-in for kotlin.jvm.functions.Function1 under the name the DAO and UI code use. */
public interface IconListener extends kotlin.jvm.functions.Function1<Object, Object> {
}
