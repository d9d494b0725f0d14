/*
 * Records four store purchases before the app starts, runs it until the billing repository has
 * processed its non-consumables, then checks logs, the billing database and shared flags. Three
 * purchases carry a signature that must fail verification, and one is pending. The test expects
 * three warnings under the security tag, no row in any entitlement table, and the view model's
 * static flags still false.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.startup.DomainListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playbilling.BillingStandIn;

/** Purchases the store reports without a valid signature are refused and logged, a pending one only logged. */
@RunWith(RobolectricTestRunner.class)
public class PremiumStateTest {
    /**
     * Log tag under which the signature checks write their warnings; all three expected messages
     * are read back from it.
     */
    private static final String SECURITY = "IABUtil/Security";

    @Test
    public void unsignedWronglySignedAndPendingPurchasesUnlockNothing() throws Exception {
        // Filler bytes encoded with Base64, so this signature passes decoding and is expected to
        // fail only at the verification step.
        byte[] wrong = new byte[256];
        Arrays.fill(wrong, (byte) 0x5a);
        wrong[0] = 0;
        BillingStandIn.recordPurchaseForTest(purchase("gdrive_backup", 0), "");
        BillingStandIn.recordPurchaseForTest(purchase("keyring_desktop", 0), Base64.encodeToString(wrong, Base64.NO_WRAP));
        BillingStandIn.recordPurchaseForTest(purchase("dropbox_backup", 0), "A");
        // The sorting purchase has purchaseState 4 and is expected to be logged as pending rather
        // than refused, so it adds no warning.
        BillingStandIn.recordPurchaseForTest(purchase("sorting", 4), "");

        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        // Polls up to 20 rounds, each at least about half a second of real time inside idle, until
        // the repository logs that it processed non-consumables.
        for (int i = 0; i < 20 && !PurchaseScreenTest.logged("BillingRepository", "processPurchases non-consumables"); i++) {
            host.idle(0);
        }
        assertTrue(PurchaseScreenTest.logged("BillingRepository", "queryPurchasesAsync SUBS results: 1"));
        assertTrue(PurchaseScreenTest.logged("BillingRepository", "Received a pending purchase of SKU: sorting"));
        // An empty content list means that no in-app purchase passed verification.
        assertTrue(PurchaseScreenTest.logged("BillingRepository", "processPurchases non-consumables content []"));
        List<String> warnings = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SECURITY)) warnings.add(item.msg);
        // Sorted so that the check does not depend on the order in which the purchases were
        // verified.
        warnings.sort(null);
        assertEquals(Arrays.asList("Base64 decoding failed.", "Purchase verification failed: missing data.",
                "Signature verification failed..."), warnings);

        // Opened read-only from the app's own database path, so the check cannot change what the
        // app stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(host.context().getDatabasePath("local_billing_db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // Each entitlement table and the purchase table must be empty; the table name is the
        // assertion message.
        for (String table : new String[] {"purchase_table", "dropbox_backup", "gdrive_backup", "keyring_desktop", "sorting"}) {
            try (Cursor rows = db.rawQuery("SELECT * FROM " + table, null)) {
                assertEquals(table, 0, rows.getCount());
            }
        }
        db.close();
        assertFalse(DomainListViewModel.dropboxBusy);
        assertFalse(DomainListViewModel.syncRunning);
        assertFalse(DomainListViewModel.passwordsChecked);
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }

    /**
     * Builds the store's purchase JSON, with order id and token derived from the sku so each
     * purchase is distinct; purchase("sorting", 4) gives productId sorting, purchaseState 4 and
     * purchaseToken token-sorting.
     */
    private static String purchase(String sku, int state) {
        return "{\"orderId\":\"GPA." + sku + "\",\"packageName\":\"zalvilia.keyring_free\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1700000000000,\"purchaseState\":" + state + ",\"purchaseToken\":\"token-" + sku + "\"}";
    }
}
