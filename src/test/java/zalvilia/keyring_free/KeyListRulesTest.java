/*
 * Exercises the key-list rules on DomainKey and the DomainListViewModel statics without any
 * screen. It covers DomainKey.filter's case-insensitive matching and the sortedDomainKeys each
 * stored order name produces. It also covers how SettingsOption maps a stored order to a column's
 * button state, and which icon ButtonBindings shows for that state. The sort test seeds
 * domainKeySource with B, C, A; for each case it sets sortOption and searchQuery, calls
 * updateDomainList and idles before reading the result.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;
import app.startup.DomainListViewModel;
import app.startup.SettingsOption;
import app.sorting.DomainKeySortOrder;
import widgets.ButtonBindings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalvilia.keyring_free.datasources.DomainKey;

/** The rules under the key list: the search filter, the order names' comparators, the sort buttons' states and icons. */
@RunWith(RobolectricTestRunner.class)
public class KeyListRulesTest {
    /**
     * Each column sorts differently: domains give A, B, C; logins give B (amy), C (max), A (zed);
     * keys give C (a1), A (mq9), B (zz).
     */
    private static final DomainKey A = new DomainKey("alpha.com", "zed", "mq9");
    private static final DomainKey B = new DomainKey("beta.org", "amy", "zz");
    private static final DomainKey C = new DomainKey("gamma.net", "max", "a1");

    @Test
    public void filterMatchesDomainLoginOrKeyIgnoringCase() {
        DomainKey entry = new DomainKey("Alpha.COM", "Bob", "mQ9");
        // A fragment spanning the dot matches, and case is ignored in both the entry and the
        // query.
        assertTrue(entry.filter("ha.c"));
        assertTrue(entry.filter("BOB"));
        assertTrue(entry.filter("Mq"));
        assertFalse(entry.filter("amy"));
        // An empty or a null query matches.
        assertTrue(entry.filter(""));
        assertTrue(entry.filter(null));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void eachStoredOrderSortsItsColumnAndNoneOrAnUnknownOrderKeepsTheSourceOrder() {
        ((androidx.lifecycle.MutableLiveData) DomainListViewModel.domainKeySource).setValue(new ArrayList<>(Arrays.asList(B, C, A)));
        assertOrder("DOMAIN_ASC", "", A, B, C);
        assertOrder("DOMAIN_DESC", "", C, B, A);
        assertOrder("LOGIN_ASC", "", B, C, A);
        assertOrder("LOGIN_DESC", "", A, C, B);
        assertOrder("KEY_ASC", "", C, A, B);
        assertOrder("KEY_DESC", "", B, A, C);
        // NONE and the lower-case domain_asc, which is not one of the order names, both keep the
        // source order B, C, A.
        assertOrder("NONE", "", B, C, A);
        assertOrder("domain_asc", "", B, C, A);
        // Query A keeps all three because each domain holds an a, and login order gives B, C, A;
        // query Z keeps only A (zed) and B (zz), key-descending B then A.
        assertOrder("LOGIN_ASC", "A", B, C, A);
        assertOrder("KEY_DESC", "Z", B, A);
    }

    @SuppressWarnings("unchecked")
    private static void assertOrder(String order, String query, DomainKey... expected) {
        ((LiveData) DomainListViewModel.sortOption.getValue()).setValue(new DomainKeySortOrder(0, order));
        DomainListViewModel.searchQuery.setValue(query);
        DomainListViewModel.updateDomainList(DomainListViewModel.instance);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(order + " " + query, Arrays.asList(expected), (List<DomainKey>) DomainListViewModel.sortedDomainKeys.getValue());
    }

    @Test
    public void eachButtonReadsOnlyItsColumnsOrderAndShowsItsIcon() {
        String[] orders = {"NONE", "DOMAIN_ASC", "DOMAIN_DESC", "LOGIN_ASC", "LOGIN_DESC", "KEY_ASC", "KEY_DESC"};
        // kind 10 domain, 12 login, 11 key: the index of the order within the column, 0 for other columns
        int[][] expected = {{0, 1, 2, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 1, 2}, {0, 0, 0, 1, 2, 0, 0}};
        SettingsOption[] kinds = {SettingsOption.option10, SettingsOption.option11, SettingsOption.option12};
        for (int k = 0; k < 3; k++) {
            for (int o = 0; o < orders.length; o++) {
                assertEquals(kinds[k].kind + " " + orders[o], expected[k][o], kinds[k].invoke(new DomainKeySortOrder(0, orders[o])));
            }
        }
        ImageButton button = new ImageButton(RuntimeEnvironment.getApplication());
        int[] icons = {R.drawable.ic_sort_none, R.drawable.ic_sort_ascending, R.drawable.ic_sort_descending};
        for (int state = 0; state < 3; state++) {
            // States 0, 1 and 2 show ic_sort_none, ic_sort_ascending and ic_sort_descending;
            // comparing constant states checks for the same drawable resource.
            ButtonBindings.setStateIcon(button, state);
            assertSame(button.getContext().getDrawable(icons[state]).getConstantState(), button.getDrawable().getConstantState());
        }
    }
}
