// Stand-in for AndroidX WorkManager's OneTimeWorkRequest.Builder under another name.
package work.constraints;

import androidx.work.WorkRequest;

public final class OneTimeRequestBuilder extends WorkRequest.Builder {
    public OneTimeRequestBuilder(Class workerClass) {
        super(workerClass);
    }

    public OneTimeRequest build() {
        return new OneTimeRequest(this);
    }
}
