/*
 * Each static method passes its arguments straight to a Kotlin Intrinsics helper.
 */
package h.k.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in under a shrunk name: static helpers that hand each call to kotlin.jvm.internal.Intrinsics.
 */
public final class i {
    private i() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
