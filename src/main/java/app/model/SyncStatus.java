package app.model;

/** An entitlement as the settings callbacks read it, the Dropbox-backup entitlement (SettingsOption kind 3: syncRunning): active once bought. */
public class SyncStatus extends m0.A_2 {
    public final boolean active;

    public SyncStatus(String table, boolean flag) {
        super(table, flag);
        active = flag;
    }
}
