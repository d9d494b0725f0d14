// Stand-in for AndroidX WorkManager's WorkRequest under another name.
package work.constraints;

import androidx.work.WorkRequest;

public abstract class WorkRequestBase extends WorkRequest {
    protected WorkRequestBase(WorkRequest.Builder builder) {
        super(builder);
    }
}
