package base;

/** Stand-in for kotlin.Function, the marker of every function type. */
public interface Function extends kotlin.Function<Object> {
}
