// Stand-in for Kotlin runtime helpers under the short name the code calls: Intrinsics.areEqual,
// CollectionsKt.listOf and ResultKt.throwOnFailure. Every member hands on to the real Kotlin runtime.
package runtime;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
