package app.billing;

import P2.o_2;

import java.util.List;

public abstract class BillingConstants {
  public static final List managedSkus =
      a2.d_2.H(new String[]{
              "dropbox_backup",
              "keyring_desktop",
              "sorting"
      });

  public static final o_2 inAppType = o_2.b;

  /**
   * subsType refers to the same value as inAppType, not to a separate one.
   */
  public static final o_2 subsType = BillingConstants.inAppType;
}
