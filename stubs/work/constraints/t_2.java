// Stand-in for AndroidX WorkManager's OneTimeWorkRequest under its short name.
package work.constraints;

import androidx.work.WorkRequest;

public final class t_2 extends y0.A_2 {
    public t_2(WorkRequest.Builder builder) {
        super(builder);
    }
}
