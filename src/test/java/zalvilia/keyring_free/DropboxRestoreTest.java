/*
 * Builds a keyring in config.bin's stored form, an ArrayOfDomainKey XML that is gzipped and then
 * encrypted with DesCipher under secret1, and places it as the Dropbox copy before start. With no
 * config.bin, the test links and restores from the start screen, and config.bin then equals the
 * copy byte for byte. An unlock prompt follows. Unlocking with secret1 lists bob's entry, leaves
 * no dialog open and writes config.bak with the same bytes.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.config.DesCipher;
import app.startup.DomainListViewModel;
import dropboxserver.DropboxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

/** A first start restores the Dropbox copy from the create-key prompt; unlocking shows it and backs config.bin up. */
@RunWith(RobolectricTestRunner.class)
public class DropboxRestoreTest {
    @Test
    public void firstStartLinksRestoresAndUnlockingShowsTheCopyAndWritesConfigBak() throws Exception {
        System.setProperty("dropbox.replacement.dir", Files.createTempDirectory("dbx").toString());
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, which writes its trailer before toByteArray
        // reads the buffer.
        try (GZIPOutputStream gzip = new GZIPOutputStream(xml)) {
            gzip.write("<ArrayOfDomainKey><DomainKey><Domain>example.org</Domain><Login>bob</Login><Key>pw2</Key></DomainKey></ArrayOfDomainKey>".getBytes());
        }
        byte[] keyring = DesCipher.encrypt("secret1", xml.toByteArray());
        File stored = DropboxServer.storedFile();
        // The parent folder may not exist before anything has been stored, so mkdirs creates it.
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), keyring);

        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        File config = new File(host.filesDir(), "config.bin");
        // No config.bin exists yet, so this is a first start.
        assertFalse(config.exists());
        host.run("click link_dropbox_button");
        host.run("open");
        DropboxBackupTest.waitFor(host, "linked", () -> host.find("restore_dropbox_button").isEnabled());
        host.run("click restore_dropbox_button");
        DropboxBackupTest.waitFor(host, "restored", () -> config.exists());
        assertArrayEquals(keyring, DropboxBackupTest.read(config));
        // The restore posts no error to errorMessage.
        assertNull("the import posts no error", DomainListViewModel.errorMessage.getValue());

        // find may throw or return null before the unlock prompt is shown; waitFor treats both as
        // not yet.
        DropboxBackupTest.waitFor(host, "unlock prompt", () -> host.find("master_key_input") != null);
        host.run("type master_key_input secret1");
        host.run("click unlock_button");
        DropboxBackupTest.waitFor(host, "entries", () -> "example.org".equals(DropboxBackupTest.text(host, "domain_text")));
        assertEquals("bob", DropboxBackupTest.text(host, "login_text"));
        assertNull("no prompt left over the list", host.topDialog());
        File bak = new File(host.filesDir(), "config.bak");
        // config.bak appears some time after unlocking and holds the restored bytes unchanged.
        DropboxBackupTest.waitFor(host, "config.bak", bak::exists);
        assertArrayEquals(keyring, DropboxBackupTest.read(bak));
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
