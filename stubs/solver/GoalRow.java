// Stand-in for the constraint solver's goal row.
package solver;

public final class GoalRow {
}
