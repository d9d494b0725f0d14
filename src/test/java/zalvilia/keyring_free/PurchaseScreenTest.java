/*
 * Opens the purchase screen from the drawer and checks its two lists against the catalog. It then
 * clicks an unowned item and expects the store flow to start and end canceled. Next it records a
 * sorting entitlement through PurchaseBackupCoroutine, waits for the list to be rebuilt, and
 * checks that the sorting row is dimmed and ignores touches. A row from the replaced list must
 * ignore clicks. rows, assertRow and logged are the lookups the assertions share, and logged reads
 * Robolectric's captured log.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.billing.BillingRepository;
import app.billing.PurchaseBackupCoroutine;
import app.startup.DomainListViewModel;
import com.android.billingclient.api.Purchase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** Jobs 1 and 2: the purchase screen lists the catalog in two lists; a click runs the store's flow, which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {
    @Test
    public void purchaseScreenListsTheCatalogAndAPurchaseFlowEndsUnpaid() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        // Back leaves the first screen, which on a fresh start is the encryption screen with its
        // prompt, before the drawer is used.
        host.run("back");
        host.run("menu nav_purchase");
        assertEquals(R.id.nav_purchase, host.activity.navController.getCurrentDestination().getId());
        // Rows are keyed by title text, which ends with a space; three in-app rows and one
        // subscription row are expected.
        Map<String, View> inapp = rows(host, R.id.listResults, 3);
        Map<String, View> subs = rows(host, R.id.selectedList, 1);

        assertRow(inapp.get("Dropbox backup "), "Back up the keyring to Dropbox and restore it from there.", "$1.99", R.drawable.dropbox_sync);
        assertRow(inapp.get("Desktop app "), "Use the keyring in the desktop app.", "$2.99", R.drawable.desktop);
        assertRow(inapp.get("Sorting "), "Sort the key list by domain, login or key.", "$0.99", R.drawable.sort);
        assertRow(subs.get("Google Drive backup "), "Keep a backup of the keyring on Google Drive.", "$0.49", R.drawable.gdrive_backup);
        // Before any entitlement, every in-app row is enabled and fully opaque.
        for (View row : inapp.values()) assertTrue(row.isEnabled() && row.getAlpha() == 1f);

        inapp.get("Desktop app ").performClick();
        // 500 ms of clock gives the purchase flow time to start and report its cancellation.
        host.idle(500);
        assertTrue(logged("MakePurchaseFragment", "starting purchase flow"));
        assertTrue(logged("BillingRepository", "User canceled the purchase flow."));
        assertFalse(DomainListViewModel.dropboxBusy);
        assertFalse(DomainListViewModel.syncRunning);
        assertFalse(DomainListViewModel.passwordsChecked);
        assertEquals(R.id.nav_purchase, host.activity.navController.getCurrentDestination().getId());

        // Once an entitlement is recorded (as for a verified purchase) its row is shown at 40% and takes no touches.
        Purchase sorting = new Purchase("{\"productId\":\"sorting\",\"purchaseToken\":\"t1\"}", "");
        PurchaseBackupCoroutine backup = new PurchaseBackupCoroutine(sorting, BillingRepository.getInstance(host.context()));
        // runBlocking runs on a separate single thread; get() blocks the test until backup returns
        // and rethrows any failure from it wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> backup.backup(done))).get();
        View row = null;
        // The list is looked up again each round because the refresh replaces its row views; the
        // loop ends once the sorting row is disabled, or after 20 rounds.
        for (int i = 0; i < 20 && (row == null || row.isEnabled()); i++) {
            host.idle(0);
            row = rows(host, R.id.listResults, 3).get("Sorting ");
        }
        assertFalse(row.isEnabled());
        assertEquals(0.4f, row.getAlpha(), 0.001f);
        // Recording the entitlement is also expected to set this flag.
        assertTrue(DomainListViewModel.passwordsChecked);
        int flows = ShadowLog.getLogsForTag("MakePurchaseFragment").size();
        long now = SystemClock.uptimeMillis();
        // Raw touch events are used because performClick calls the click listener even on a
        // disabled view, while touch dispatch honors isEnabled.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        host.idle(500);
        // No new MakePurchaseFragment log line means that no purchase flow started.
        assertEquals(flows, ShadowLog.getLogsForTag("MakePurchaseFragment").size());
        // A click that reaches a row of the list shown before the refresh finds no position and does nothing.
        assertNull(inapp.get("Desktop app ").getParent());
        inapp.get("Desktop app ").performClick();
        host.idle(500);
        assertEquals(flows, ShadowLog.getLogsForTag("MakePurchaseFragment").size());
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }

    /**
     * Idles up to 20 rounds until the list has count children, then requires exactly count. Rows
     * with the same title would overwrite each other in the map.
     */
    private static Map<String, View> rows(StartHost host, int listId, int count) {
        ViewGroup list = host.activity.findViewById(listId);
        for (int i = 0; i < 20 && list.getChildCount() < count; i++) host.idle(0);
        assertEquals(count, list.getChildCount());
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.sku_title)).getText().toString(), row);
        }
        return rows;
    }

    private static void assertRow(View row, String description, String price, int icon) {
        assertNotNull(row);
        assertEquals(description, ((TextView) row.findViewById(R.id.sku_description)).getText().toString());
        assertEquals(price, ((TextView) row.findViewById(R.id.sku_price)).getText().toString());
        ImageView image = row.findViewById(R.id.sku_image);
        // Drawables loaded from the same resource share one constant state, so assertSame checks
        // the icon resource without comparing pixels.
        assertSame(row.getContext().getDrawable(icon).getConstantState(), image.getDrawable().getConstantState());
    }

    /**
     * Matches by substring over every message logged under the tag so far; captured logs last for
     * the whole test, so lines from earlier steps also count.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
