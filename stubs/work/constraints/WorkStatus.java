// Stand-in for AndroidX WorkManager's WorkInfo under another name: the value WorkManager reports.
package work.constraints;

import java.util.Set;
import java.util.UUID;

public final class WorkStatus extends androidx.work.WorkInfo {
    public WorkStatus(UUID id, int state, Set<String> tags) {
        super(id, state, tags);
    }
}
