package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zalvilia.keyring_free.EntryFlow.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each copy button puts its field's value into the clipboard under the field's hint and shows the
 * copied message. Done before any master key exists, the save then lists the entry but writes no config.bin.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyToClipboardTest {
    @Test
    public void copyButtonsFillTheClipboardAndShowTheMessage() throws Exception {
        StartHost host = new StartHost(new PrintStream(new ByteArrayOutputStream()));
        host.start();
        host.run("back");
        host.run("click add_button");
        fill(host, "example.com", "alice", "k3yValue");
        ClipboardManager clipboard = (ClipboardManager) host.context().getSystemService(Context.CLIPBOARD_SERVICE);
        String[][] cases = {{"copy_domain_button", "example.com", "Domain"}, {"copy_login_button", "alice", "Login"},
                {"copy_key_button", "k3yValue", "Key"}};
        for (String[] c : cases) {
            host.run("click " + c[0]);
            ClipData clip = clipboard.getPrimaryClip();
            assertEquals(c[1], clip.getItemAt(0).getText().toString());
            assertEquals(c[2], clip.getDescription().getLabel().toString());
            assertEquals(host.context().getString(R.string.msg_copied_to_clipboard, c[2]), ShadowToast.getTextOfLatestToast());
        }

        // empty master key: the entry joins the list, nothing is written
        host.run("click save_button");
        assertEquals(R.id.nav_keyList, screen(host));
        assertEquals("example.com", text(host, "domain_text"));
        host.idle(500);
        assertFalse(configBin(host).exists());
    }
}
