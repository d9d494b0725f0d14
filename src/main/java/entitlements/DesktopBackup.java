package entitlements;

/** The desktop-app entitlement: the one row of table keyring_desktop, flag true once bought. */
public final class DesktopBackup extends app.model.DropboxStatus {
    public DesktopBackup(boolean flag) {
        super("keyring_desktop", flag);
    }
}
