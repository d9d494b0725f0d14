package app.dropbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;

import work.constraints.WorkStatus;

/**
 * Watches the download work status; kind 0 finishes backupState and any other kind finishes
 * restoreState.
 */
public final class WorkInfoObserver extends Lambda implements Function1 {
    public final int kind;

    public final A_2 source;

    public WorkInfoObserver(int kind, A_2 source) {
        super(1);
        this.kind = kind;
        this.source = source;
    }

    public final void onWorkInfo(WorkStatus it) {
        int i = kind;
        A_2 source = this.source;
        switch (i) {
            case 0:
                boolean z = DropboxManager.sessionStarted;
                // Every status, null included, is forwarded to downloadState before the completion
                // check.
                DropboxManager.downloadState.i(it);
                // Only kind 0 catches failures here; for other kinds an exception reaches the
                // caller.
                try {
                    // On state 3 the target is set to TRUE and source is removed from its map l,
                    // so a later status of 3 finds no entry to remove.
                    if (it != null && it.state == 3) {
                        C_2 state = DropboxManager.backupState;
                        state.i(Boolean.TRUE);
                        B_2 removed = (B_2) state.l.remove(source);
                        if (removed != null) {
                            removed.a.j(removed);
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                boolean z2 = DropboxManager.sessionStarted;
                DropboxManager.downloadState.i(it);
                if (it != null && it.state == 3) {
                    C_2 state2 = DropboxManager.restoreState;
                    state2.i(Boolean.TRUE);
                    B_2 removed2 = (B_2) state2.l.remove(source);
                    if (removed2 != null) {
                        removed2.a.j(removed2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                onWorkInfo((WorkStatus) obj);
                return Unit.INSTANCE;
            case 0:
                onWorkInfo((WorkStatus) obj);
                return Unit.INSTANCE;
        }
    }
}
