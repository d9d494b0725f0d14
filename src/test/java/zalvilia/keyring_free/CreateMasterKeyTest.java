/*
 * On a fresh start the host shows the create-key dialog over encryptionFragment. Entries that
 * differ put error_keys_differ on both layouts and write nothing. Matching entries, submitted with
 * Done on the repeat field, close the dialog, move to the list and write config.bin. alpha is then
 * pending and busy is still true.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.KeyringRepository;
import app.startup.DomainListViewModel;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** First start: the create-master-key dialog refuses different entries, then saves config.bin under the key. */
@RunWith(RobolectricTestRunner.class)
public class CreateMasterKeyTest {
    @Test
    public void firstStartRefusesDifferentEntriesThenWritesConfigUnderTheNewKeyAndUnlocks() throws Exception {
        StartHost host = new StartHost(System.out);
        host.start();
        File config = new File(host.filesDir(), "config.bin");

        host.run("type new_key_input alpha");
        host.run("type repeat_key_input beta");
        host.run("click save_button");
        String differ = host.context().getString(R.string.error_keys_differ);
        assertEquals(differ, String.valueOf(((TextInputLayout) host.find("new_key_layout")).getError()));
        assertEquals(differ, String.valueOf(((TextInputLayout) host.find("repeat_key_layout")).getError()));
        assertFalse(config.exists());
        // The refused save leaves the dialog's destination in place.
        assertEquals(R.id.encryptionFragment, host.activity.navController.getCurrentDestination().getId());

        host.run("type repeat_key_input alpha");
        // The IME Done action on the repeat field submits the dialog without a click on
        // save_button.
        host.run("ime repeat_key_input done");
        assertNull("dialog closed", host.topDialog());
        assertEquals(R.id.nav_keyList, host.activity.navController.getCurrentDestination().getId());
        assertTrue(config.length() > 0);
        assertEquals(Boolean.TRUE, KeyringRepository.busy.getValue());
        assertEquals("alpha", DomainListViewModel.pendingKey.getValue());
        // The written file opens under alpha and not under the rejected beta.
        assertFalse(KeyringRepository.loadKeys("beta"));
        assertTrue(KeyringRepository.loadKeys("alpha"));
    }
}
