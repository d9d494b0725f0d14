package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static zalvilia.keyring_free.EntryFlow.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add button opens an empty form; Done on the key field saves a new entry into the list and config.bin. */
@RunWith(RobolectricTestRunner.class)
public class AddEntryTest {
    @Test
    public void doneOnTheKeyFieldAddsTheEntryToTheListAndConfigBinAndGoesBack() throws Exception {
        StartHost host = unlocked();
        host.run("click add_button");
        assertEquals(R.id.editItemFragment, screen(host));
        assertEquals("", text(host, "domain_input"));

        fill(host, "example.com", "alice", "k3yValue");
        host.run("ime key_input done");

        assertEquals(R.id.nav_keyList, screen(host));
        assertEquals("example.com", text(host, "domain_text"));
        assertEquals("alice", text(host, "login_text"));
        assertEquals("k3yValue", text(host, "key_text"));
        // the entry not yet in the list is appended and written under the master key in use
        await(host, () -> saved(host).contains("example.com") && saved(host).contains("alice")
                && saved(host).contains("k3yValue"));
    }
}
