/*
 * Checks the Dropbox rules beneath the screens against the live statics of DropboxManager,
 * KeyringRepository and DomainListViewModel, without a started activity. Test a leaves the stored
 * credential cleared, and test d begins by asserting exactly that, so the name-ordered run is a
 * precondition of d. Tests b and c drive DropboxWorkFollowUp and StateForwarder by hand through
 * MediatorLiveData sources. After each push they idle the main looper so that posted values land
 * before the assertions.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MediatorLiveData;
import androidx.work.WorkerParameters;
import app.config.FileComparator;
import app.config.KeyringRepository;
import app.dropbox.DropboxManager;
import app.dropbox.DropboxWorkFollowUp;
import app.dropbox.StateForwarder;
import app.startup.DomainListViewModel;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.oauth.DbxCredential;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.WorkInfo;
import zalvilia.keyring_free.dropbox.DownloadDatabaseWorker;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

/** The rules under the Dropbox jobs; the methods share DropboxManager's statics, so they run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DropboxRulesTest {
    /**
     * Runs every task queued on Robolectric's paused main looper; values posted to LiveData only
     * become visible after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void a_refusedDownloadClearsTheSessionPostsTheMessageAndStartsSignInAgain() throws Exception {
        // Points the property at a new empty temporary directory of its own for this run.
        System.setProperty("dropbox.replacement.dir", Files.createTempDirectory("dbx").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Stores a credential the service refuses, so the download the workers start fails with
        // invalid_access_token.
        DropboxManager.store.preferences.edit()
                .putString("credential", DbxCredential.WRITER.serialize(new DbxCredential("sl.unknown", null, null, "key", null))).commit();
        DropboxManager.refreshClient();
        DropboxManager.enqueueWorkers();
        // Polls up to 250 times, idling the main looper and sleeping 20 ms each round (about five
        // seconds), until the refusal has cleared the stored credential; the sleep gives work off
        // the main thread time to finish.
        for (int i = 0; i < 250 && DropboxManager.store.loadCredentials() != null; i++) {
            idle();
            Thread.sleep(20);
        }
        // One more idle lets messages posted alongside the clearing land before they are asserted.
        idle();
        assertNull(DropboxManager.store.loadCredentials());
        assertTrue(String.valueOf(DomainListViewModel.errorMessage.getValue()).contains("invalid_access_token"));
        // The renewed sign-in shows up as the next activity Robolectric recorded as started.
        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(DropboxManager.isPending);
    }

    @Test
    public void b_backupStateFollowsTheDownloadUntilItSucceeds() {
        // Keeps backupState observed for the whole test, so it is active while the download states
        // arrive.
        DropboxManager.backupState.observeForever(value -> { });
        MediatorLiveData<Object> download = new MediatorLiveData<>();
        new DropboxWorkFollowUp(18, download).run();
        // State 2 is copied into downloadState but must not set backupState to TRUE.
        download.setValue(new WorkInfo(UUID.randomUUID(), 2, Collections.emptySet()));
        idle();
        assertEquals(2, ((WorkInfo) DropboxManager.downloadState.getValue()).state);
        assertNotEquals(Boolean.TRUE, DropboxManager.backupState.getValue());
        // State 3 turns backupState TRUE.
        download.setValue(new WorkInfo(UUID.randomUUID(), 3, Collections.emptySet()));
        idle();
        assertEquals(Boolean.TRUE, DropboxManager.backupState.getValue());
        // After state 3 the follow-up no longer listens to this source, so the later state 1 must
        // leave downloadState at 3.
        download.setValue(new WorkInfo(UUID.randomUUID(), 1, Collections.emptySet()));
        idle();
        assertEquals("the finished download is no longer followed", 3, ((WorkInfo) DropboxManager.downloadState.getValue()).state);
    }

    /** StateForwarder kinds 6 (config.bin vs dropbox.bin equal) and 7 (config.bin exists) ask for an upload; the comparison behind kind 6. */
    @Test
    public void c_copiesDifferWhenDropboxBinExistsAndDiffersFromConfigBinOrConfigBinIsMissing() throws Exception {
        MediatorLiveData<Boolean> sync = new MediatorLiveData<>();
        StateForwarder equal = new StateForwarder(sync, 6);
        StateForwarder dropboxExists = new StateForwarder(sync, 7);
        // With both flags TRUE, kind 6 reports the opposite of the comparison it is given: FALSE
        // (copies differ) gives TRUE, and TRUE gives FALSE.
        KeyringRepository.dropboxFlag.setValue(Boolean.TRUE);
        KeyringRepository.configExistsFlag.setValue(Boolean.TRUE);
        equal.invoke(Boolean.FALSE);
        idle();
        assertEquals(Boolean.TRUE, sync.getValue());
        equal.invoke(Boolean.TRUE);
        idle();
        assertEquals(Boolean.FALSE, sync.getValue());
        // Kind 7 yields TRUE here only when invoked with TRUE while configExistsFlag is FALSE; the
        // next three calls cover config present, config missing and a FALSE input.
        dropboxExists.invoke(Boolean.TRUE);
        idle();
        assertEquals("config.bin exists", Boolean.FALSE, sync.getValue());
        KeyringRepository.configExistsFlag.setValue(Boolean.FALSE);
        dropboxExists.invoke(Boolean.TRUE);
        idle();
        assertEquals("no config.bin", Boolean.TRUE, sync.getValue());
        dropboxExists.invoke(Boolean.FALSE);
        idle();
        assertEquals(Boolean.FALSE, sync.getValue());
        // With dropboxFlag FALSE, kind 6 stays FALSE even for differing copies.
        KeyringRepository.dropboxFlag.setValue(Boolean.FALSE);
        equal.invoke(Boolean.FALSE);
        idle();
        assertFalse("no dropbox.bin", sync.getValue());
        File empty = Files.createTempFile("empty", ".bin").toFile();
        // Comparing a path that does not exist with an empty file must not report them equal, so a
        // missing copy counts as different.
        assertNotEquals("a missing file is no copy", 0, FileComparator.compare(new File(empty.getParent(), "missing.bin"), empty));
    }

    @Test
    public void d_aDownloadThatCannotRunLeavesTheLocalCopyAsItWas() throws Exception {
        // No credential is left over from test a, which is why the download worker cannot run.
        assertNull(DropboxManager.store.loadCredentials());
        DropboxManager.databaseFile.getParentFile().mkdirs();
        Files.write(DropboxManager.databaseFile.toPath(), new byte[] {1, 2, 3});
        // doWork is called directly with null; with no credential it returns Retry, and the
        // database file keeps its three bytes.
        Object result = new DownloadDatabaseWorker(RuntimeEnvironment.getApplication(),
                new WorkerParameters(UUID.randomUUID(), Collections.emptySet())).doWork(null);
        assertTrue(result instanceof Retry);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(DropboxManager.databaseFile.toPath()));
    }
}
