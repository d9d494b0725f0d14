package zalvilia.keyring_free;

import static org.junit.Assert.assertTrue;
import static zalvilia.keyring_free.EntryFlow.*;

import android.view.View;

import app.startup.CaseTables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

/**
 * The generate button puts a pronounceable key into the key field: 10 to 15 letters (fewer only where
 * the table has no follower), different from click to click, each three-letter run one the trigram table counts.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateKeyTest {
    @Test
    public void generatedKeysWalkTheTrigramTable() throws Exception {
        StartHost host = unlocked();
        host.run("click add_button");
        View generate = host.find("generate_key_button");
        Set<String> keys = new HashSet<>();
        int full = 0;
        for (int n = 0; n < 100; n++) {
            generate.performClick();
            ShadowLooper.idleMainLooper();
            String key = text(host, "key_input");
            assertTrue(key, key.matches("[a-zA-Z]{3,15}"));
            if (key.length() >= 10) full++;
            String lower = key.toLowerCase();
            for (int i = 0; i + 3 <= lower.length(); i++) {
                assertTrue(key + " run " + lower.substring(i, i + 3), count(lower, i) > 0);
            }
            keys.add(key);
        }
        assertTrue("10 to 15 letters: " + full, full >= 90);
        assertTrue("keys differ: " + keys.size(), keys.size() >= 95);
    }

    private static int count(String key, int i) {
        int a = key.charAt(i) - 'a', b = key.charAt(i + 1) - 'a', c = key.charAt(i + 2) - 'a';
        return a < 13 ? CaseTables.first[a][b][c] : CaseTables.second[a - 13][b][c];
    }
}
