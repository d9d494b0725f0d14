// Stand-in for AndroidX WorkManager's OneTimeWorkRequest under another name.
package work.constraints;

import androidx.work.WorkRequest;

public final class OneTimeRequest extends WorkRequestBase {
    public OneTimeRequest(WorkRequest.Builder builder) {
        super(builder);
    }
}
