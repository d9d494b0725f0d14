// Stand-in for AndroidX WorkManager's WorkRequest and WorkRequest.Builder: one unit of work with an id,
// its spec and tags.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public final UUID id;
    public final WorkSpec spec;
    public final Set<String> tags;

    protected WorkRequest(Builder builder) {
        id = builder.id;
        spec = builder.spec;
        tags = new LinkedHashSet<>(builder.tags);
    }

    public abstract static class Builder {
        public final UUID id = UUID.randomUUID();
        public final WorkSpec spec;
        public final Set<String> tags = new LinkedHashSet<>();

        public Builder(Class workerClass) {
            spec = new WorkSpec(workerClass);
            tags.add(workerClass.getName());
        }

        public abstract WorkRequest build();
    }
}
