package entitlements;

/** The sorting entitlement: the one row of table sorting, flag true once bought. */
public final class SortingBackup extends app.model.ConnectionStatus {
    public SortingBackup(boolean flag) {
        super("sorting", flag);
    }
}
