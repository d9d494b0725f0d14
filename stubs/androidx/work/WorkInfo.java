// Stand-in for AndroidX WorkManager's WorkInfo: one request's id, state and tags. The state numbers follow
// the callers: 1 enqueued, 2 running, 3 succeeded (the end of the work), 4 failed, 5 blocked, 6 cancelled.
package androidx.work;

import java.util.Set;
import java.util.UUID;

public class WorkInfo {
    public static final int ENQUEUED = 1;
    public static final int RUNNING = 2;
    public static final int SUCCEEDED = 3;
    public static final int FAILED = 4;
    public static final int BLOCKED = 5;
    public static final int CANCELLED = 6;

    public final UUID id;
    public final int state;
    public final Set<String> tags;

    public WorkInfo(UUID id, int state, Set<String> tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
