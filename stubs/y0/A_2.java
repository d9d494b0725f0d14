// Stand-in for AndroidX WorkManager's WorkRequest under its short name: a is the request id.
package y0;

import androidx.work.WorkRequest;

import java.util.UUID;

public abstract class A_2 extends WorkRequest {
    public final UUID a;

    protected A_2(WorkRequest.Builder builder) {
        super(builder);
        a = id;
    }
}
