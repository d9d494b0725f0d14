/*
 * Stores VISIBLE_PASSWORDS false in the default preferences, unlocks the three-entry list and
 * toggles the options menu's show_keys item twice. The first toggle must unmask every row, check
 * the item and store true. It must also leave the edit form's key_input unmasked. After going
 * back, the second toggle must mask the rows again and store false.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalvilia.keyring_free.KeyListShowTest.keysHidden;

import android.content.SharedPreferences;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** Keys stored as hidden start hidden in the rows; the options menu's "Show keys" shows them and stores that. */
@RunWith(RobolectricTestRunner.class)
public class KeyVisibilityTest {
    @Test
    public void storedHiddenKeysAreHiddenUntilShowKeysIsChosenWhichStoresTheChoice() throws Exception {
        // The name is the package name plus _preferences, the file PreferenceManager's default
        // preferences use, so the app reads this value when it starts.
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
        preferences.edit().putBoolean("VISIBLE_PASSWORDS", false).commit();
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = KeyListShowTest.unlocked(transcript);
        MenuItem showKeys = host.activity.optionsMenu.findItem(R.id.show_keys);

        assertTrue(keysHidden(host));
        assertFalse(showKeys.isChecked());

        assertTrue(host.activity.optionsMenu.performIdentifierAction(R.id.show_keys, 0));
        host.idle(0);
        assertFalse(keysHidden(host));
        assertTrue(showKeys.isChecked());
        assertTrue(preferences.getBoolean("VISIBLE_PASSWORDS", false));
        host.run("click key_row");
        TextView key = (TextView) host.find("key_input");
        // Only the password variation bit is tested: once keys are shown, the edit form must not
        // mask the key.
        assertEquals(0, key.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);

        host.run("back");
        assertTrue(host.activity.optionsMenu.performIdentifierAction(R.id.show_keys, 0));
        host.idle(0);
        assertTrue(keysHidden(host));
        assertFalse(preferences.getBoolean("VISIBLE_PASSWORDS", true));
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
