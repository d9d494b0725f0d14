// Stand-in for AndroidX WorkManager's WorkSpec: the worker class and constraints of one request.
// The code sets the constraints under two names (constraints, and j through the short-named builder).
package androidx.work.impl.model;

import androidx.work.Constraints;

public final class WorkSpec {
    public final Class workerClass;
    public Constraints constraints;
    public Constraints j;

    public WorkSpec(Class workerClass) {
        this.workerClass = workerClass;
    }

    /** The constraints set under either name; null means none. */
    public Constraints constraints() {
        return constraints != null ? constraints : j;
    }
}
