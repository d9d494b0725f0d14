// Stand-in for Kotlin's kotlin.Unit under the name the code uses (kotlin.Unit is final, so this is its own
// single value).
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
