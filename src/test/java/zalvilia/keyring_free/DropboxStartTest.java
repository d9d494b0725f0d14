/*
 * Runs the full start twice through StartHost against a stored Dropbox copy: first with a
 * credential the service refuses, then after linking from the create-key prompt. The first start
 * must clear the credential, the client and the auth state, and must leave no config.bin. Only the
 * second start, once the account is linked, retrieves the copy into both config.bin and
 * DropboxManager.databaseFile.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.dropbox.DropboxManager;
import app.startup.DomainListViewModel;
import com.dropbox.core.oauth.DbxCredential;
import dropboxserver.DropboxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

/** A start with a stored credential checks the account: a refused one is dropped, a valid one retrieves the copy. */
@RunWith(RobolectricTestRunner.class)
public class DropboxStartTest {
    @Test
    public void startWithARefusedCredentialClearsItAndWithALinkedOneRetrievesTheCopy() throws Exception {
        System.setProperty("dropbox.replacement.dir", Files.createTempDirectory("dbx").toString());
        byte[] copy = "stored keyring".getBytes();
        // The copy the linked start is expected to retrieve is written to
        // DropboxServer.storedFile().
        File stored = DropboxServer.storedFile();
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), copy);
        StartHost host = new StartHost(new PrintStream(new ByteArrayOutputStream()));
        // The credential goes into the package's _dropbox preferences before start, so the start
        // finds it already stored.
        host.context().getSharedPreferences(host.context().getPackageName() + "_dropbox", 0).edit()
                .putString("credential", DbxCredential.WRITER.serialize(new DbxCredential("sl.unknown", null, null, "key", null))).commit();

        host.start();
        DropboxBackupTest.waitFor(host, "refused", () -> String.valueOf(DomainListViewModel.errorMessage.getValue()).contains("invalid_access_token"));
        DropboxBackupTest.waitFor(host, "cleared", () -> Boolean.FALSE.equals(DropboxManager.authState.getValue()));
        assertNull(DropboxManager.store.loadCredentials());
        // A refusal drops the client as well as the stored credential.
        assertNull(DropboxManager.client);
        assertFalse(new File(host.filesDir(), "config.bin").exists());

        // link from the create-key prompt, then the activity starts again: the copy is retrieved and imported
        host.run("click link_dropbox_button");
        host.run("open");
        DropboxBackupTest.waitFor(host, "linked", () -> Boolean.TRUE.equals(DropboxManager.authState.getValue()));
        // Linking alone does not retrieve the copy; that happens on the next start.
        assertFalse(new File(host.filesDir(), "config.bin").exists());
        host.start();
        File config = new File(host.filesDir(), "config.bin");
        DropboxBackupTest.waitFor(host, "retrieved", config::exists);
        assertArrayEquals(copy, DropboxBackupTest.read(config));
        assertArrayEquals(copy, DropboxBackupTest.read(DropboxManager.databaseFile));
        // The download work ends in state 3, the state after which test b stops following it.
        assertEquals(3, ((androidx.work.WorkInfo) DropboxManager.downloadState.getValue()).state);
    }
}
