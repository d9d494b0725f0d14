// Stand-in for AndroidX WorkManager's WorkSpec: the worker class and constraints (null: none) of one request.
package androidx.work.impl.model;

import androidx.work.Constraints;

public final class WorkSpec {
    public final Class workerClass;
    public Constraints constraints;

    public WorkSpec(Class workerClass) {
        this.workerClass = workerClass;
    }
}
