/*
 * Runs one long scenario on the backup screen after creating the master key secret1 and adding an
 * entry. It checks file info, links by a click followed by the open command, and uploads. A second
 * save then uploads with no click. Next it overwrites the stored copy with the first upload and
 * restores it, unlinks, relinks and revokes every token so the next upload is refused. The steps
 * share config.bin, dropbox.bin and the stored file, so their order matters. waitFor polls a
 * condition while idling the host, and read and text feed those conditions.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.text.format.Formatter;
import android.widget.TextView;

import app.dropbox.DropboxManager;
import dropboxserver.DropboxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Backup screen: file info, link, upload, the upload the program starts on a save, restore, unlink, a refused token. */
@RunWith(RobolectricTestRunner.class)
public class DropboxBackupTest {
    /**
     * Tries the condition up to 40 times and idles the host between tries. A RuntimeException
     * counts as not yet, and running out fails the test with the name of what was awaited.
     */
    static void waitFor(StartHost host, String what, BooleanSupplier done) {
        for (int i = 0; i < 40; i++) {
            try {
                if (done.getAsBoolean()) return;
            } catch (RuntimeException notYet) {
                // the view is not shown yet
            }
            host.idle(0);
        }
        fail("timeout: " + what);
    }

    static byte[] read(File f) {
        try {
            // Returns null for a missing file or a failed read, so Arrays.equals on two reads is
            // true only if both bytes match or both files are missing.
            return f.exists() ? Files.readAllBytes(f.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String text(StartHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * This first opens the list from the drawer, so it can be called from the backup screen, and
     * it does not idle afterwards.
     */
    static void addEntry(StartHost host, String domain, String login, String key) throws Exception {
        host.run("menu nav_keyList");
        host.run("click add_button");
        host.run("type domain_input " + domain);
        host.run("type login_input " + login);
        host.run("type key_input " + key);
        host.run("click save_button");
    }

    @Test
    public void backupScreenLinksUploadsFollowsASaveRestoresUnlinksAndDropsARefusedToken() throws Exception {
        // Set before the host starts, so the property is in place for everything the start does; a
        // fresh temporary directory gives each run an empty store.
        System.setProperty("dropbox.replacement.dir", Files.createTempDirectory("dbx").toString());
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        host.run("type new_key_input secret1");
        host.run("type repeat_key_input secret1");
        host.run("click save_button");
        addEntry(host, "example.com", "alice", "pw1");
        File config = new File(host.filesDir(), "config.bin");
        File copy = new File(host.filesDir(), "dropbox.bin");
        // The file the server keeps, compared byte for byte with config.bin below.
        File stored = DropboxServer.storedFile();

        // file info
        host.run("menu nav_backup");
        // config_size shows config.bin's length formatted by Formatter.formatFileSize. Before
        // linking, dropbox_size reads none and backup is disabled.
        waitFor(host, "config size", () -> text(host, "config_size").equals(Formatter.formatFileSize(host.context(), config.length())));
        assertEquals("none", text(host, "dropbox_size"));
        assertFalse(host.find("backup_dropbox_button").isEnabled());

        // link
        host.run("click link_dropbox_button");
        // The open command follows the link click; waitFor then waits until the screen enables
        // backup, unlink and restore and disables link.
        host.run("open");
        waitFor(host, "linked", () -> host.find("backup_dropbox_button").isEnabled());
        assertFalse(host.find("link_dropbox_button").isEnabled());
        assertTrue(host.find("unlink_dropbox_button").isEnabled() && host.find("restore_dropbox_button").isEnabled());

        // upload
        host.run("click backup_dropbox_button");
        // dropbox.bin appears with the same size text as config.bin, and both it and the stored
        // file then hold config.bin's exact bytes.
        waitFor(host, "uploaded", () -> copy.exists() && text(host, "dropbox_size").equals(text(host, "config_size")));
        byte[] first = read(config);
        assertArrayEquals(first, read(stored));
        assertArrayEquals(first, read(copy));

        // a save makes config.bin differ from dropbox.bin: the program uploads on its own
        addEntry(host, "example.org", "bob", "pw2");
        // No backup click comes here: the save changes config.bin, and the wait passes only when
        // both copies hold the new bytes.
        waitFor(host, "uploaded on its own", () -> !Arrays.equals(first, read(config))
                && Arrays.equals(read(config), read(stored)) && Arrays.equals(read(config), read(copy)));

        // restore after the copy on the replacement changed
        Files.write(stored.toPath(), first);
        // Reopening the screen shows the current size before the restore writes the older bytes
        // back into config.bin.
        host.run("menu nav_backup");
        assertEquals(Formatter.formatFileSize(host.context(), config.length()), text(host, "config_size"));
        host.run("click restore_dropbox_button");
        waitFor(host, "restored", () -> Arrays.equals(first, read(config))
                && text(host, "config_size").equals(Formatter.formatFileSize(host.context(), first.length)));
        host.run("menu nav_keyList");
        // After the restore the list shows only example.com; the example.org entry added later is
        // gone.
        waitFor(host, "restored entries", () -> "example.com".equals(text(host, "domain_text")));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) host.find("key_list")).getChildCount());

        // unlink
        host.run("menu nav_backup");
        host.run("click unlink_dropbox_button");
        // Unlinking deletes dropbox.bin, clears the stored credentials and disables backup again.
        waitFor(host, "unlinked", () -> host.find("link_dropbox_button").isEnabled());
        assertFalse(copy.exists());
        assertNull(DropboxManager.store.loadCredentials());
        assertFalse(host.find("backup_dropbox_button").isEnabled());

        // a refused token posts its message and clears the session
        host.run("click link_dropbox_button");
        host.run("open");
        waitFor(host, "linked again", () -> host.find("backup_dropbox_button").isEnabled());
        // After revokeAll the next upload is refused. The toast carries invalid_access_token, and
        // the session is cleared as it is by unlink.
        DropboxServer.revokeAll();
        host.run("click backup_dropbox_button");
        waitFor(host, "refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("invalid_access_token"));
        waitFor(host, "session cleared", () -> host.find("link_dropbox_button").isEnabled());
        assertNull(DropboxManager.store.loadCredentials());
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
