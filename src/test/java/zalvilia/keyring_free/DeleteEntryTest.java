package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalvilia.keyring_free.EntryFlow.*;

import app.startup.DomainListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Emptying every field of a listed entry opens the delete screen with the entry's values; cancel returns
 * to the form, delete removes the entry from the list and config.bin and returns to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteEntryTest {
    @Test
    public void anEmptiedEntryOpensTheDeleteScreenWhoseCancelKeepsAndDeleteRemovesIt() throws Exception {
        StartHost host = unlocked();
        addEntry(host, "example.com", "alice", "k3yValue");

        host.run("click key_row");
        fill(host, "", "", "");
        assertEquals(R.id.deleteItemFragment, screen(host));
        assertEquals("example.com", text(host, "domain_text"));
        assertEquals("alice", text(host, "login_text"));
        assertEquals("k3yValue", text(host, "key_text"));
        host.run("click cancel_button");
        assertEquals(R.id.editItemFragment, screen(host));
        assertEquals(1, ((List<?>) DomainListViewModel.domainKeys.getValue()).size());

        fill(host, "", "", "");
        assertEquals(R.id.deleteItemFragment, screen(host));
        host.run("click delete_button");
        assertEquals(R.id.nav_keyList, screen(host));
        assertTrue(((List<?>) DomainListViewModel.domainKeys.getValue()).isEmpty());
        await(host, () -> !saved(host).isEmpty() && !saved(host).contains("alice"));
    }
}
