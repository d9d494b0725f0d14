/*
 * Base for trackers that watch one device condition and tell listeners when it changes. Listener
 * removal and state updates take the same lock. setState records a new value and hands the
 * listeners to a notifier task that runs on the task executor. removeListener calls stopTracking
 * once the set is empty. Subclasses read the condition and start or stop watching it.
 */
package app.network;

import android.content.Context;

import app.collections.CollectionHelpers;
import app.common.ListenersNotifier;
import app.constraints.ConstraintListener;
import app.model.TaskExecutor;
import app.support.KotlinIntrinsics;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class ConstraintTracker {
    /**
     * Null until the first setState; each new value is compared with it to suppress repeat
     * notifications.
     */
    public Object currentState;
    public final TaskExecutor taskExecutor;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Only the application context is kept, so the tracker does not hold on to a shorter-lived
        // context passed in.
        Context applicationContext = context.getApplicationContext();
        KotlinIntrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
    }

    public final void removeListener(ConstraintListener listener) {
        KotlinIntrinsics.checkNotNullParameter(listener, "listener");
        synchronized(lock) {
            // Tracking stops once the last listener is gone.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object obj) {
        synchronized(lock) {
            Object obj3 = this.currentState;
            // Listeners get a snapshot whenever the state was unset or has changed.
            if (obj3 == null || !KotlinIntrinsics.areEqual(obj3, obj)) {
                this.currentState = obj;
                List snapshot = CollectionHelpers.toList(this.listeners);
                ((Executor) taskExecutor.executor).execute(new ListenersNotifier(snapshot, 9, this));
                return;
            }
        }
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
