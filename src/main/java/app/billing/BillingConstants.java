package app.billing;

import P2.o_2;

import collections.ReadOnlySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BillingConstants {
  public static final List managedSkus =
      a2.d_2.H(new String[]{
              "dropbox_backup",
              "keyring_desktop",
              "sorting"
      });

  /** The in-app products the store is asked for. */
  public static final List<String> IN_APP_SKUS = managedSkus;

  /** The subscription products the store is asked for. */
  public static final List<String> SUBS_SKUS = Collections.singletonList("gdrive_backup");

  /** Products that are acknowledged, never consumed: every one of them. */
  public static final ReadOnlySet NON_CONSUMABLE_SKUS =
      new ReadOnlySet(Arrays.asList("dropbox_backup", "keyring_desktop", "sorting", "gdrive_backup"));

  public static final o_2 inAppType = o_2.b;

  /**
   * subsType refers to the same value as inAppType, not to a separate one.
   */
  public static final o_2 subsType = BillingConstants.inAppType;
}
