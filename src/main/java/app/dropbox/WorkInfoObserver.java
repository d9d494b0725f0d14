/*
 * Watches a work request's WorkInfo. On SUCCEEDED it marks backup (kind 0) or restore (any other
 * kind) as done and detaches the source LiveData from that state's mediator. Every status,
 * including null, is first copied into DropboxManager.downloadState.
 */
package app.dropbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.work.WorkInfo;

public final class WorkInfoObserver extends Lambda implements Function1 {
    public final int kind;

    public final LiveData source;

    public WorkInfoObserver(int kind, LiveData source) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Uses setValue throughout, so it must be called on the main thread.
     */
    public final void onWorkInfo(WorkInfo it) {
        int i = kind;
        LiveData source = this.source;
        switch (i) {
            case 0:
                boolean z = DropboxManager.sessionStarted;
                DropboxManager.downloadState.setValue(it);
                try {
                    // On SUCCEEDED the target is set to TRUE and source is removed from its map mSources,
                    // so a later SUCCEEDED status finds no entry to remove.
                    if (it != null && it.state == WorkInfo.SUCCEEDED) {
                        MediatorLiveData state = DropboxManager.backupState;
                        state.setValue(Boolean.TRUE);
                        // Removing the entry from mSources and unregistering its observer detaches
                        // the source, so later statuses no longer reach the mediator.
                        MediatorLiveData.Source removed = (MediatorLiveData.Source) state.mSources.remove(source);
                        // Null when source was never added to backupState.
                        if (removed != null) {
                            removed.mLiveData.removeObserver(removed);
                        }
                    }
                    return;
                } catch (Throwable th) {
                    // Only kind 0 catches errors here; in the other branch, a throw reaches the
                    // caller.
                    th.printStackTrace();
                    return;
                }
            default:
                boolean z2 = DropboxManager.sessionStarted;
                DropboxManager.downloadState.setValue(it);
                if (it != null && it.state == WorkInfo.SUCCEEDED) {
                    MediatorLiveData state2 = DropboxManager.restoreState;
                    state2.setValue(Boolean.TRUE);
                    MediatorLiveData.Source removed2 = (MediatorLiveData.Source) state2.mSources.remove(source);
                    if (removed2 != null) {
                        removed2.mLiveData.removeObserver(removed2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same work; onWorkInfo reads kind again to choose backup or restore.
        switch (this.kind) {
            default:
                onWorkInfo((WorkInfo) obj);
                return Unit.INSTANCE;
            case 0:
                onWorkInfo((WorkInfo) obj);
                return Unit.INSTANCE;
        }
    }
}
