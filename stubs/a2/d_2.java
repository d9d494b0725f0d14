// Stand-in for the obfuscated Kotlin runtime class a2.d_2 (kotlin.jvm.internal.Intrinsics and a few stdlib
// functions merged): c = areEqual, h = checkNotNull, k = checkNotNullParameter,
// W = throwUninitializedPropertyAccessException, V = Result.throwOnFailure, H = listOf(vararg),
// M = CoroutineContext.plus. Every member hands on to the real Kotlin runtime.
package a2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void W(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void V(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static List H(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static CoroutineContext M(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
