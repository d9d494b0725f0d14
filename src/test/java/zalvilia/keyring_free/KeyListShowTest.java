/*
 * Builds a three-entry keyring with the app's own saveKeys under secret1, starts the app locked,
 * unlocks it through the UI and reads back the rows of key_list. KeyListSearchTest,
 * KeyListSortTest and KeyVisibilityTest reuse unlocked, rows, text, keysHidden and STORED.
 * Changing the stored entries or their order therefore changes those tests' expectations too.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.KeyringRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalvilia.keyring_free.datasources.ArrayOfDomainKey;
import zalvilia.keyring_free.datasources.DomainKey;

/** After unlocking a keyring of three entries the list shows one row each, keys in plain text by default. */
@RunWith(RobolectricTestRunner.class)
public class KeyListShowTest {
    /**
     * Each entry is "domain login key" split on single spaces, so no value may contain a space;
     * the list order is the source order the unsorted list shows.
     */
    static final List<String> STORED = Arrays.asList("beta.org carol Zk3", "alpha.com bob mQ9", "gamma.net alice aa1");

    /** Writes config.bin with the three entries through the app's own save and starts the app (locked). */
    static StartHost started(ByteArrayOutputStream transcript) throws Exception {
        ArrayList<DomainKey> keys = new ArrayList<>();
        for (String entry : STORED) {
            String[] p = entry.split(" ");
            keys.add(new DomainKey(p[0], p[1], p[2]));
        }
        // runBlocking waits for the suspending saveKeys to finish before the app starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> KeyringRepository.instance.saveKeys("secret1", new ArrayOfDomainKey(keys), done));
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        return host;
    }

    static StartHost unlocked(ByteArrayOutputStream transcript) throws Exception {
        return unlock(started(transcript));
    }

    static StartHost unlock(StartHost host) throws Exception {
        host.run("type master_key_input secret1");
        host.run("click unlock_button");
        // Idles up to 20 times until three rows appear; it returns even if they never do, leaving
        // the assertions to fail.
        for (int i = 0; i < 20 && rows(host).size() < 3; i++) host.idle(0);
        return host;
    }

    /** The rows of the key list as "domain login key". */
    static List<String> rows(StartHost host) {
        ViewGroup list = host.activity.findViewById(R.id.key_list);
        List<String> rows = new ArrayList<>();
        // A missing key_list yields an empty list instead of an exception.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i).findViewById(R.id.domain_text)) + " " + text(list.getChildAt(i).findViewById(R.id.login_text))
                    + " " + text(list.getChildAt(i).findViewById(R.id.key_text)));
        }
        return rows;
    }

    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    static boolean keysHidden(StartHost host) {
        ViewGroup list = host.activity.findViewById(R.id.key_list);
        boolean hidden = true;
        // Every row must use the password variation for the result to be true; an empty list
        // counts as hidden.
        for (int i = 0; i < list.getChildCount(); i++) {
            int type = ((TextView) list.getChildAt(i).findViewById(R.id.key_text)).getInputType();
            // Masking with TYPE_MASK_VARIATION isolates the variation bits from the class and flag
            // bits before comparing.
            hidden &= (type & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        return hidden;
    }

    @Test
    public void unlockingShowsEachEntryInARowWithItsKeyVisible() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = started(transcript);
        // While locked, no rows show and the subtitle is empty_login_info.
        assertEquals(0, rows(host).size());
        assertEquals(host.activity.getString(R.string.empty_login_info), text(host.find("empty_subtitle")));

        unlock(host);
        assertEquals(STORED, rows(host));
        assertEquals("", text(host.find("empty_subtitle")));
        assertFalse(keysHidden(host));
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
