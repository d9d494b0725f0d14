package entitlements;

/** The Google-Drive-backup entitlement: the one row of table gdrive_backup, flag true once bought. */
public final class GdriveBackup extends m0.A_2 {
    public GdriveBackup(boolean flag) {
        super("gdrive_backup", flag);
    }
}
