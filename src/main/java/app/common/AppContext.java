package app.common;

import android.app.Application;
import android.content.Context;

import app.billing.BillingRepository;

import billingdb.CachedPurchase;

import com.android.billingclient.api.Purchase;

import zalvilia.keyring_free.App;
import zalvilia.keyring_free.config.ConfigDb;

/**
 * The application context and its strings, under the one name that the code's AppContext imports point at.
 * An instance is also the companion that hands out the app's singletons (ConfigDb, BillingRepository);
 * kind tells which companion it is.
 */
public class AppContext {
    public final int kind;

    public AppContext() {
        this(0, 0);
    }

    public AppContext(int kind, int unused) {
        this.kind = kind;
    }

    public static Application getApplication() {
        return App.instance;
    }

    public static Context getContext() {
        return App.instance.getApplicationContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context current() {
        return getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /** The Purchase kept in a purchase_table row's data column. */
    public static Purchase toPurchase(String data) {
        return CachedPurchase.toPurchase(data);
    }

    public final ConfigDb getConfigDb(Context context) {
        return ConfigDb.getInstance(context);
    }

    public final ConfigDb getDatabase(Context context) {
        return getConfigDb(context);
    }

    public final BillingRepository getBillingRepository(Context context) {
        return BillingRepository.getInstance(context);
    }
}
