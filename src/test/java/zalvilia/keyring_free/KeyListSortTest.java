/*
 * Clicks the domain sort button of an unlocked list, first unpaid and then with sorting purchased.
 * Unpaid, the click must navigate to the purchase screen and leave the stored order NONE. After a
 * sorting entitlement is saved, each click must advance the order stored in config_db's sort_by
 * table through DOMAIN_ASC and DOMAIN_DESC back to NONE. Each step checks the stored name, the row
 * order, the button's icon and that the list screen is still shown.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zalvilia.keyring_free.KeyListShowTest.STORED;
import static zalvilia.keyring_free.KeyListShowTest.rows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageButton;

import app.billing.BillingRepository;
import app.startup.DomainListViewModel;
import entitlements.SortingBackup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** Unpaid, a sort button leads to the purchase screen; with sorting purchased it cycles the column's order. */
@RunWith(RobolectricTestRunner.class)
public class KeyListSortTest {
    @Test
    public void sortButtonIsLockedUnpaidAndCyclesTheOrderOncePurchased() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = KeyListShowTest.unlocked(transcript);

        host.run("click sort_domain_button");
        assertEquals(R.id.nav_purchase, host.activity.navController.getCurrentDestination().getId());
        // The redirect must not leave the list in its loading state.
        assertEquals(Boolean.FALSE, DomainListViewModel.loading.getValue());
        assertEquals("NONE", storedOrder(host));
        host.run("back");
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());

        // The entitlement the repository keeps for a verified purchase of "sorting".
        BillingRepository billing = BillingRepository.getInstance(host.context());
        // get() blocks until the entitlement has been saved on the executor's thread; the loop
        // below then idles until passwordsChecked turns true.
        Executors.newSingleThreadExecutor().submit(() -> billing.saveEntitlement(new SortingBackup(true))).get();
        for (int i = 0; i < 20 && !DomainListViewModel.passwordsChecked; i++) host.idle(0);

        // Ascending by domain gives alpha, beta, gamma, which is STORED indexes 1, 0, 2;
        // descending gives 2, 0, 1; NONE restores STORED.
        assertSorted(host, Arrays.asList(STORED.get(1), STORED.get(0), STORED.get(2)), R.drawable.ic_sort_ascending, "DOMAIN_ASC");
        assertSorted(host, Arrays.asList(STORED.get(2), STORED.get(0), STORED.get(1)), R.drawable.ic_sort_descending, "DOMAIN_DESC");
        assertSorted(host, STORED, R.drawable.ic_sort_none, "NONE");
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }

    private static void assertSorted(StartHost host, List<String> rows, int icon, String order) throws Exception {
        host.run("click sort_domain_button");
        // The stored order is polled for up to 20 idles, and one more idle then lets the rows and
        // the icon follow it.
        for (int i = 0; i < 20 && !order.equals(storedOrder(host)); i++) host.idle(0);
        host.idle(0);
        assertEquals(order, storedOrder(host));
        assertEquals(rows, rows(host));
        ImageButton button = (ImageButton) host.find("sort_domain_button");
        assertSame(host.activity.getDrawable(icon).getConstantState(), button.getDrawable().getConstantState());
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());
    }

    /** The order kept in ConfigDb's sort_by table. */
    private static String storedOrder(StartHost host) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(host.context().getDatabasePath("config_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT `order` FROM sort_by WHERE id = ?", new String[] {"0"})) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }
}
