package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.common.AppContext;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import g3.E_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

import playbilling.PlayBillingClient;

import zalvilia.keyring_free.billing.billingrepo.localdb.LocalBillingDb;

import java.util.HashSet;
import java.util.List;

/**
 * The one source of billing data: the store's client (products, purchases, the purchase flow) and the local cache
 * (LocalBillingDb) that keeps the products, the verified purchases and the entitlements as LiveData.
 */
public final class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingRepository";

    public static final AppContext companion = new AppContext();
    private static volatile BillingRepository instance;

    public final Context context;
    public LocalBillingDb localCacheBillingClient;
    public PlayBillingClient playStoreBillingClient;

    /** The desktop-app entitlement (keyring_desktop), or null. */
    public final Lazy purchasesState = LazyKt.lazy(() -> new CacheQueries(this, 3).b());
    /** The Dropbox-backup entitlement (dropbox_backup), or null. */
    public final Lazy productsState = LazyKt.lazy(() -> new CacheQueries(this, 0).b());
    /** The sorting entitlement (sorting), or null. */
    public final Lazy premiumState = LazyKt.lazy(() -> new CacheQueries(this, 4).b());
    /** The in-app products. */
    public final Lazy inappProducts = LazyKt.lazy(() -> new CacheQueries(this, 2).b());
    /** The subscription products. */
    public final Lazy subsProducts = LazyKt.lazy(() -> new CacheQueries(this, 5).b());

    private BillingRepository(Context context) {
        this.context = context;
    }

    public static BillingRepository getInstance(Context context) {
        BillingRepository repository = instance;
        if (repository == null) {
            synchronized (BillingRepository.class) {
                if (instance == null) {
                    Context application = context.getApplicationContext();
                    instance = new BillingRepository(application != null ? application : context);
                }
                repository = instance;
            }
        }
        return repository;
    }

    /** Opens the local cache and the store's client (once each) and connects to the store. */
    public void startConnection() {
        Log.d(TAG, "startDataSourceConnections");
        if (localCacheBillingClient == null) {
            localCacheBillingClient = LocalBillingDb.Companion.build(context);
        }
        if (playStoreBillingClient == null) {
            playStoreBillingClient = new PlayBillingClient(context, this);
        }
        connect();
    }

    /** Connects to the store unless it is connected; true when a connection was started. */
    public boolean connect() {
        Log.d(TAG, "connectToPlayBillingService");
        if (!playStoreBillingClient.isReady()) {
            playStoreBillingClient.startConnection(this);
            return true;
        }
        return false;
    }

    @Override
    public void onBillingSetupFinished(M0.f_2 billingResult) {
        if (billingResult.b == 0) {
            Log.d(TAG, "onBillingSetupFinished successfully");
            querySkuDetailsAsync("inapp", BillingConstants.IN_APP_SKUS);
            querySkuDetailsAsync("subs", BillingConstants.SUBS_SKUS);
            queryPurchasesAsync();
        } else {
            Log.d(TAG, billingResult.c);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        connect();
    }

    /** Asks the store for the owned in-app purchases, then (PurchaseQueryCallback) the subscriptions. */
    public void queryPurchasesAsync() {
        Log.d(TAG, "queryPurchasesAsync called");
        playStoreBillingClient.c("inapp", new PurchaseQueryCallback(this, new HashSet(), 0));
    }

    /** Asks the store for the products of one type and caches each one. */
    private void querySkuDetailsAsync(String skuType, List<String> skus) {
        playStoreBillingClient.querySkuDetailsAsync(skuType, skus, (billingResult, skuDetailsList) -> {
            if (billingResult.b != 0 || skuDetailsList == null) {
                Log.e(TAG, billingResult.c);
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                launch(new SkuDetailsSaver(this, skuDetails, null));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(M0.f_2 billingResult, List<Purchase> purchases) {
        switch (billingResult.b) {
            case 0:
                if (purchases != null) {
                    launch(new PurchaseProcessor(this, new HashSet<>(purchases), null));
                }
                break;
            case 7:
                // Already owned: the store's list of purchases says more.
                Log.d(TAG, billingResult.c);
                queryPurchasesAsync();
                break;
            case -1:
                connect();
                break;
            default:
                Log.i(TAG, billingResult.c);
        }
    }

    /** Starts the store's purchase flow for one product. */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        playStoreBillingClient.launchBillingFlow(activity, skuDetails);
    }

    /** Keeps an entitlement in its table of the local cache. */
    public void saveEntitlement(m0.A_2 entitlement) {
        localCacheBillingClient.backupDao().insert(entitlement);
    }

    private static void launch(Function2 block) {
        c.b_2.D(c.b_2.a(a2.d_2.M(c.b_2.b(), E_2.b)), block);
    }
}
