/*
 * Runs a cold start against a config.bin saved under the master key "alpha" with one entry,
 * driving the screen through StartHost's scripted type, click and ime commands. The wrong key,
 * submitted with the unlock button, must leave the key dialog up, stay on the disguise screen and
 * leave KeyringRepository.busy false. The right key, submitted with the keyboard's Done action,
 * must close the dialog, move to the key list and show the saved domain in its only row.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.KeyringRepository;
import zalvilia.keyring_free.datasources.ArrayOfDomainKey;
import zalvilia.keyring_free.datasources.DomainKey;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** A start with config.bin asks for the key: a wrong one leaves it locked, the right one (Done) lists the entries. */
@RunWith(RobolectricTestRunner.class)
public class UnlockMasterKeyTest {
    /** Writes config.bin with the app's own KeyringRepository.saveKeys. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void writeConfig(String key, DomainKey... entries) throws InterruptedException {
        ArrayOfDomainKey list = new ArrayOfDomainKey(new ArrayList<>(Arrays.asList(entries)));
        // runBlocking lets plain Java call the suspending saveKeys: the lambda passes
        // runBlocking's own continuation straight on, and that raw Continuation cast is why the
        // unchecked and rawtypes warnings are suppressed.
        Object saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> KeyringRepository.instance.saveKeys(key, list, (Continuation) cont));
        // The result must be exactly Boolean.TRUE, so a false or any other result fails the test
        // before any activity starts.
        assertEquals(Boolean.TRUE, saved);
    }

    @Test
    public void startWithConfigRefusesAWrongKeyAndUnlocksWithTheRightOne() throws Exception {
        // The file has to exist before host.start(), since the start is what looks for config.bin
        // and asks for the key.
        writeConfig("alpha", new DomainKey("example.com", "alice", "pw1"));
        StartHost host = new StartHost(System.out);
        host.start();
        assertEquals(R.id.disguiseFragment, host.activity.navController.getCurrentDestination().getId());

        host.run("type master_key_input wrong");
        host.run("click unlock_button");
        assertNotNull("still asks for the key", host.topDialog());
        assertEquals(R.id.disguiseFragment, host.activity.navController.getCurrentDestination().getId());
        // busy is back to false, so the refused attempt has finished and left nothing pending
        // before the right key is tried.
        assertEquals(Boolean.FALSE, KeyringRepository.busy.getValue());

        host.run("type master_key_input alpha");
        host.run("ime master_key_input done");
        assertNull("dialog closed", host.topDialog());
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());
        RecyclerView list = (RecyclerView) host.find("key_list");
        // Rows are filled in after the navigation, so the main looper is idled up to 40 times
        // until one appears; if none appears by then, the check below fails with "rows: 0".
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) host.idle(0);
        if (list.getChildCount() != 1) fail("rows: " + list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("example.com", ((TextView) row.findViewById(R.id.domain_text)).getText().toString());
    }
}
