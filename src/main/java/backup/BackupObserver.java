package backup;

import android.widget.Toast;

import app.config.KeyringRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.work.WorkInfo;

import zalvilia.keyring_free.ui.backups.BackupAndRestoreFragment;

/**
 * Observers of the backup screen; kind 0 shows the view model's status message, any other kind re-reads the
 * file info when an upload or download has finished (work state SUCCEEDED).
 */
public final class BackupObserver extends Lambda implements Function1 {
    public final BackupAndRestoreFragment fragment;
    public final int kind;

    public BackupObserver(BackupAndRestoreFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                String message = (String) value;
                if (message != null && message.length() != 0) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                WorkInfo status = (WorkInfo) value;
                if (status != null && status.state == WorkInfo.SUCCEEDED) {
                    KeyringRepository.refresh();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
