package R2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in for kotlin.jvm.internal.Reflection under its shrunk name: a is getOrCreateKotlinClass. */
public final class q_2 {
    private q_2() {}

    public static KClass<?> a(Class<?> javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }
}
