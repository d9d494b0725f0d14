// Stand-in for Kotlin's string concatenation helper (kotlin.jvm.internal.Intrinsics.stringPlus) under the name
// the app's DataBinderMapperImpl uses; hands on to common.Strings.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return common.Strings.concat(first, String.valueOf(second));
    }
}
