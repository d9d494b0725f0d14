/*
 * Types into the app bar search of an unlocked three-entry list and checks the rows shown and the
 * empty subtitle. AL keeps alpha.com (by domain) and gamma.net (by login alice) but not beta.org's
 * carol, so matching ignores case. A text that matches nothing shows empty_key_info, and the clear
 * button restores the stored order with no subtitle.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zalvilia.keyring_free.KeyListShowTest.STORED;
import static zalvilia.keyring_free.KeyListShowTest.rows;
import static zalvilia.keyring_free.KeyListShowTest.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The app bar's search field narrows the list, a text matching nothing empties it, the clear button restores it. */
@RunWith(RobolectricTestRunner.class)
public class KeyListSearchTest {
    @Test
    public void searchNarrowsTheListAndClearingRestoresIt() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = KeyListShowTest.unlocked(transcript);

        host.run("type search_input AL");
        assertEquals(Arrays.asList("alpha.com bob mQ9", "gamma.net alice aa1"), rows(host));
        host.run("type search_input nothing");
        assertEquals(0, rows(host).size());
        // With entries present but none matching, the subtitle is empty_key_info, not the locked
        // screen's empty_login_info.
        assertEquals(host.activity.getString(R.string.empty_key_info), text(host.find("empty_subtitle")));

        host.run("click clear_button");
        assertEquals("", text(host.find("search_input")));
        assertEquals(STORED, rows(host));
        assertEquals("", text(host.find("empty_subtitle")));
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
