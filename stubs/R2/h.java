package R2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name: e checkNotNullParameter,
 * d checkNotNullExpressionValue, b checkNotNull, a areEqual, k throwUninitializedPropertyAccessException.
 */
public final class h {
    private h() {}

    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void b(Object value) { Intrinsics.checkNotNull(value); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void k(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
