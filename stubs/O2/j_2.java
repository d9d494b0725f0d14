// Stand-in for Kotlin's Unit under its short name (obfuscated O2.j_2): the one value `a` a finished body returns.
package O2;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
