package app.model;

/** An entitlement as the settings callbacks read it, the desktop-app entitlement (SettingsOption kind 1: dropboxBusy): active once bought. */
public class DropboxStatus extends m0.A_2 {
    public final boolean active;

    public DropboxStatus(String table, boolean flag) {
        super(table, flag);
        active = flag;
    }
}
