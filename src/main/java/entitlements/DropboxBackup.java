package entitlements;

/** The Dropbox-backup entitlement: the one row of table dropbox_backup, flag true once bought. */
public final class DropboxBackup extends app.model.SyncStatus {
    public DropboxBackup(boolean flag) {
        super("dropbox_backup", flag);
    }
}
