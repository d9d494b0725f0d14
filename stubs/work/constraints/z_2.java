// Stand-in for AndroidX WorkManager's WorkRequest.Builder under its short name: b is the spec, c the tags,
// a() builds the request.
package work.constraints;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.Set;

public abstract class z_2 extends WorkRequest.Builder {
    public final WorkSpec b;
    public final Set<String> c;

    public z_2(Class workerClass) {
        super(workerClass);
        b = spec;
        c = tags;
    }

    public abstract WorkRequest a();
}
