/*
 * Starts MainActivity on a fresh app and checks the first screen: the title, the visible search
 * field and the create-master-key dialog over the encryption screen. Back then leads to the key
 * list, and the drawer's backup item navigates there and back again.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The start: MainActivity shows the toolbar, the search field and the first screen; a drawer item navigates. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsTheKeyListWithTheCreateKeyPromptAndTheDrawerNavigates() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        MainActivity activity = host.activity;

        assertEquals("Keyring", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_input).getVisibility());
        assertNotNull("create-master-key prompt", host.topDialog());
        assertEquals(R.id.encryptionFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(host.topDialog().findViewById(android.R.id.content).isShown());
        // find searches the top dialog first, so the new key field is taken from the prompt.
        EditText field = (EditText) host.find("new_key_input");
        assertEquals("New master key", field.getHint().toString());

        // Back from the encryption screen lands on the key list.
        host.run("back");
        assertEquals(R.id.nav_keyList, activity.navController.getCurrentDestination().getId());
        // menu uses the options menu item when there is one, and otherwise clicks the view with
        // that id.
        host.run("menu nav_backup");
        assertEquals(R.id.nav_backup, activity.navController.getCurrentDestination().getId());
        host.run("back");
        assertEquals(R.id.nav_keyList, activity.navController.getCurrentDestination().getId());
        assertTrue(transcript.toString(), !transcript.toString().contains("exception"));
    }
}
