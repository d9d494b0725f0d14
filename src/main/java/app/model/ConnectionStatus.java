package app.model;

/** An entitlement as the settings callbacks read it, the sorting entitlement (SettingsOption kind 13: passwordsChecked): active once bought. */
public class ConnectionStatus extends m0.A_2 {
    public final boolean active;

    public ConnectionStatus(String table, boolean flag) {
        super(table, flag);
        active = flag;
    }
}
