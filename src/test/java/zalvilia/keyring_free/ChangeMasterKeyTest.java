/*
 * Starts from a config.bin written under alpha, unlocks it through the prompt and opens the
 * change-master-key screen from the drawer. The checks run in order: reset empties the fields, and
 * a wrong current key leaves the screen open with an error on new_key_layout. The right current
 * key returns to the list with gamma as the pending key. loadKeys then shows that config.bin opens
 * under gamma only and still holds its single entry.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.config.KeyringRepository;
import app.startup.DomainListViewModel;
import zalvilia.keyring_free.datasources.DomainKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The drawer's change-master-key screen: reset clears it, a wrong current key shows the error, submit rewrites config.bin under the new key. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMasterKeyTest {
    @Test
    public void changeScreenResetsThenRewritesConfigUnderTheNewKeyKeepingTheEntries() throws Exception {
        UnlockMasterKeyTest.writeConfig("alpha", new DomainKey("example.com", "alice", "pw1"));
        StartHost host = new StartHost(System.out);
        host.start();
        host.run("type master_key_input alpha");
        host.run("click unlock_button");
        host.run("menu nav_masterKey");
        assertEquals(R.id.nav_masterKey, host.activity.navController.getCurrentDestination().getId());

        host.run("type current_key_input x");
        host.run("type new_key_input y");
        host.run("click reset_button");
        assertEquals("", ((TextView) host.find("current_key_input")).getText().toString());
        assertEquals("", ((TextView) host.find("new_key_input")).getText().toString());

        host.run("type current_key_input beta");
        host.run("type new_key_input gamma");
        host.run("type repeat_key_input gamma");
        host.run("click change_key_button");
        // With the wrong current key beta, error_keys_differ appears on new_key_layout and the
        // screen stays open.
        assertEquals(host.context().getString(R.string.error_keys_differ), String.valueOf(((TextInputLayout) host.find("new_key_layout")).getError()));
        assertEquals(R.id.nav_masterKey, host.activity.navController.getCurrentDestination().getId());

        host.run("type current_key_input alpha");
        host.run("type new_key_input gamma");
        host.run("type repeat_key_input gamma");
        host.run("click change_key_button");
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());
        // The new key waits in pendingKey after the screen closes.
        assertEquals("gamma", DomainListViewModel.pendingKey.getValue());

        // Both loads decrypt config.bin from disk; the successful second one also fills
        // domainKeys, which the lines below read.
        assertFalse("old key refused", KeyringRepository.loadKeys("alpha"));
        assertTrue(KeyringRepository.loadKeys("gamma"));
        List<DomainKey> keys = KeyringRepository.domainKeys.getValue();
        assertEquals(1, keys.size());
        assertEquals("example.com", keys.get(0).getDomain());
    }
}
