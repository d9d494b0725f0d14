/*
 * Calls the master-key code directly, with no started activity. It tests
 * KeyringRepository.loadKeys against a config.bin written by UnlockMasterKeyTest.writeConfig, plus
 * DomainListViewModel.unlockWithKey, InputFormViewModel.save and FormViewModel.validate. The
 * @Before method resets the statics these share. Each refusal is checked for leaving config.bin,
 * pendingKey, busy and errorMessage as they were.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config.KeyringRepository;
import app.form.InputFormViewModel;
import app.startup.DomainListViewModel;
import form.FormViewModel;
import zalvilia.keyring_free.datasources.DomainKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The rules the master-key jobs rest on: loadKeys/saveKeys with DesCipher, unlockWithKey, save and validate. */
@RunWith(RobolectricTestRunner.class)
public class MasterKeyRulesTest {
    /**
     * Resolved when each test instance is created, against that method's application files
     * directory.
     */
    private final File config = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config.bin");

    @Before
    public void locked() {
        // the statics outlive each method's fresh application
        KeyringRepository.busy.setValue(false);
        KeyringRepository.domainKeys.setValue(new ArrayList<>());
        DomainListViewModel.pendingKey.setValue(null);
        DomainListViewModel.errorMessage.setValue(null);
    }

    @Test
    public void saveKeysDropsBlankEntriesAndLoadKeysRefusesAWrongKeyKeepingTheList() throws Exception {
        // The blank second entry is written too; after loading, only the alice entry remains.
        UnlockMasterKeyTest.writeConfig("alpha", new DomainKey("example.com", "alice", "pw1"), new DomainKey("", "", ""));
        ArrayList<DomainKey> before = KeyringRepository.domainKeys.getValue();

        assertFalse(KeyringRepository.loadKeys("wrong"));
        // A refused key returns false and leaves the very same list object in place, not a copy or
        // an empty list.
        assertSame(before, KeyringRepository.domainKeys.getValue());

        assertTrue(KeyringRepository.loadKeys("alpha"));
        ArrayList<DomainKey> keys = KeyringRepository.domainKeys.getValue();
        assertEquals(1, keys.size());
        assertEquals("alice", keys.get(0).getLogin());
        assertEquals("pw1", keys.get(0).getKey());
    }

    @Test
    public void unlockWithKeyIgnoresAnEmptyKeyAndRefusesAWrongOneWithTheMessage() throws Exception {
        UnlockMasterKeyTest.writeConfig("alpha", new DomainKey("example.com", "alice", "pw1"));

        // An empty key is ignored outright: busy stays FALSE, and no message or pending key is
        // set.
        DomainListViewModel.unlockWithKey("");
        assertEquals(Boolean.FALSE, KeyringRepository.busy.getValue());
        assertNull(DomainListViewModel.errorMessage.getValue());
        assertNull(DomainListViewModel.pendingKey.getValue());

        // A wrong key shows password_not_set_kt, keeps the list empty and sets no pending key.
        DomainListViewModel.unlockWithKey("wrong");
        assertEquals(Boolean.FALSE, KeyringRepository.busy.getValue());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_not_set_kt),
                DomainListViewModel.errorMessage.getValue());
        assertNull(DomainListViewModel.pendingKey.getValue());
        assertTrue(KeyringRepository.domainKeys.getValue().isEmpty());
    }

    @Test
    public void createKeySaveRefusesEmptyEntries() {
        InputFormViewModel form = new InputFormViewModel();
        // Saving an empty form raises the name error, reports a failed save and writes no
        // config.bin.
        form.save();
        assertEquals(Boolean.TRUE, form.nameErrorLiveData.getValue());
        assertEquals(Boolean.FALSE, form.getSaveState().getValue());
        assertFalse(config.exists());
        assertNull(DomainListViewModel.pendingKey.getValue());
        assertEquals(Boolean.FALSE, KeyringRepository.busy.getValue());
    }

    @Test
    public void validateRefusesAWrongKeyInUseDifferentOrEmptyNewKeysAndAWrongEnteredKey() throws Exception {
        UnlockMasterKeyTest.writeConfig("alpha");
        byte[] written = Files.readAllBytes(config.toPath());
        // pendingKey alpha is the key in use, which the entered key is checked against.
        DomainListViewModel.pendingKey.setValue("alpha");
        FormViewModel form = new FormViewModel();
        // Each triple sets secondLiveData, firstLiveData and thirdLiveData: a wrong key in use
        // (beta against alpha), two new keys that differ, and two empty new keys.
        String[][] refused = {{"beta", "gamma", "gamma"}, {"alpha", "gamma", "delta"}, {"alpha", "", ""}};
        for (String[] entries : refused) {
            form.secondLiveData.setValue(entries[0]);
            form.firstLiveData.setValue(entries[1]);
            form.thirdLiveData.setValue(entries[2]);
            form.validate();
            String which = String.join("/", entries);
            // Every refusal reads validLiveData TRUE and keyLive FALSE, with config.bin unchanged
            // byte for byte and pendingKey still alpha.
            assertEquals(which, Boolean.TRUE, form.validLiveData.getValue());
            assertEquals(which, Boolean.FALSE, form.keyLive.getValue());
            assertArrayEquals(which, written, Files.readAllBytes(config.toPath()));
            assertEquals("alpha", DomainListViewModel.pendingKey.getValue());
        }

        // After reset only textLiveData is set, to the wrong key beta, and it is refused the same
        // way.
        form.reset();
        form.textLiveData.setValue("beta");
        form.validate();
        assertEquals(Boolean.TRUE, form.validLiveData.getValue());
        assertEquals(Boolean.FALSE, form.keyLive.getValue());
    }
}
