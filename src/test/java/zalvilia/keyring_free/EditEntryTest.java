/*
 * Edits an entry through the UI of an unlocked keyring made by EntryFlow. Deleting config.bin
 * before the unchanged save makes any reappearance of the file proof of a write. The changed save
 * is checked on screen, in the list size and in the decrypted file.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalvilia.keyring_free.EntryFlow.*;

import app.startup.DomainListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A clicked row opens the form with its values; an unchanged save writes nothing, a changed one replaces the entry. */
@RunWith(RobolectricTestRunner.class)
public class EditEntryTest {
    @Test
    public void aRowOpensFilledAndAChangedValueReplacesTheEntryWhileNoChangeWritesNothing() throws Exception {
        StartHost host = unlocked();
        addEntry(host, "example.com", "alice", "k3yValue");

        host.run("click key_row");
        assertEquals(R.id.editItemFragment, screen(host));
        assertEquals("example.com", text(host, "domain_input"));
        assertEquals("alice", text(host, "login_input"));
        assertEquals("k3yValue", text(host, "key_input"));
        // Any save from here would recreate config.bin, so its absence after the unchanged save
        // shows that nothing was written.
        assertTrue(configBin(host).delete());
        host.run("click save_button");
        // Half a second of idling gives a late write time to show up before its absence is
        // asserted.
        host.idle(500);
        assertEquals(R.id.nav_keyList, screen(host));
        assertFalse("nothing changed, nothing written", configBin(host).exists());

        host.run("click key_row");
        host.run("type login_input bob");
        host.run("click save_button");
        assertEquals(R.id.nav_keyList, screen(host));
        assertEquals("bob", text(host, "login_text"));
        // Still one entry: the edit replaced alice rather than adding bob.
        assertEquals(1, ((List<?>) DomainListViewModel.domainKeys.getValue()).size());
        await(host, () -> saved(host).contains("bob") && !saved(host).contains("alice"));
    }
}
