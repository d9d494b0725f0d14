// Stand-in for the constraint solver's Variable: strengths per error level.
package solver;

public final class Variable {
    public final float[] strengths = new float[9];
}
