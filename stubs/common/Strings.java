// Stand-in for Kotlin's string concatenation helper (kotlin.jvm.internal.Intrinsics.stringPlus) under the name
// the code uses.
package common;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
