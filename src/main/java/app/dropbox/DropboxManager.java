/*
 * Holds the app-wide Dropbox state in static fields: the lazily built API client, the credential
 * store, and LiveData that screens observe for auth, download, backup and restore. Sign-in goes
 * through startSession, which opens the PKCE OAuth flow. Once credentials exist, getClient builds
 * a client from them and enqueueWorkers chains a permission check before a download under one
 * unique work name. clearSession removes the client, the stored credentials and the local database
 * together. API errors are passed to the UI through DomainListViewModel.postError instead of being
 * thrown.
 */
package app.dropbox;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.config.ConfigFiles;
import app.startup.DomainListViewModel;

import androidx.arch.core.internal.SafeIterableMap;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.common.AppContext;

import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.http.StandardHttpRequestor;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxRequestConfig;

import zalvilia.keyring_free.App;
import zalvilia.keyring_free.dropbox.DownloadDatabaseWorker;
import zalvilia.keyring_free.dropbox.GetUserPermissionWorker;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import work.constraints.WorkLogger;

public final class DropboxManager {

    /**
     * Built on demand by getClient and set back to null by refreshClient and clearSession; it
     * stays null while no credential is stored.
     */
    public static DbxClientV2 client;

    /**
     * Recreated with the package name as the client identifier whenever getClient builds a client
     * or startSession opens sign-in.
     */
    public static DbxRequestConfig clientConfig;

    public static final File databaseFile;

    public static final DropboxStore store;

    public static final MediatorLiveData backupState;

    public static final MediatorLiveData downloadState;

    public static final MediatorLiveData restoreState;

    public static final MediatorLiveData authState;

    public static final MediatorLiveData accountState;

    /**
     * Set together with isPending, and only after the OAuth launch call returns without throwing.
     */
    public static boolean sessionStarted;

    public static boolean isPending;

    public static final WorkManager workManager;

    static {
        Application application = AppContext.getApplication();
        DropboxStore dropboxStore = new DropboxStore(application);
        store = dropboxStore;
        // getClient reads store, so store must be assigned first; when no credential is saved,
        // client stays null here.
        client = getClient();

        LiveData storeState = dropboxStore.state;
        // The mediator starts with the store's current value and then follows it through
        // StateForwarder kind 0, which copies each value with setValue.
        MediatorLiveData mediator = new MediatorLiveData(storeState.getValue());
        mediator.mSources = new SafeIterableMap();
        mediator.addSource(storeState, new StateForwarder(mediator, 0)::invoke);
        authState = mediator;
        // accountState and authState are the same object, so both report the store state.
        accountState = (MediatorLiveData) mediator;

        downloadState = new MediatorLiveData();
        databaseFile = ConfigFiles.configFile("dropbox.bin");

        workManager = App.workManager;
        backupState = new MediatorLiveData();
        restoreState = new MediatorLiveData();
    }


    public static void enqueueWorkers() {
        try {
            LinkedHashSet linkedHashSet = new LinkedHashSet();

            // Both requests share these constraints; the final set argument is empty either way,
            // because linkedHashSet never receives elements.
            Constraints constraints = new Constraints(2, false, false, false, false, -1L, -1L, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? CollectionsKt.toSet(linkedHashSet) : EmptySet.INSTANCE);
            OneTimeWorkRequest.Builder permissionBuilder = new OneTimeWorkRequest.Builder(GetUserPermissionWorker.class);
            // Tags let other code look up or cancel each request by name.
            permissionBuilder.tags.add("dropbox_auth");
            permissionBuilder.spec.constraints = constraints;
            OneTimeWorkRequest permissionRequest = permissionBuilder.build();

            OneTimeWorkRequest.Builder downloadBuilder = new OneTimeWorkRequest.Builder(DownloadDatabaseWorker.class);
            downloadBuilder.tags.add("dropbox_download");
            downloadBuilder.spec.constraints = constraints;
            WorkRequest downloadRequest = downloadBuilder.build();

            WorkManager workManager = DropboxManager.workManager;

            // Chain the permission check before the download.
            workManager.beginUniqueWork("dropbox_retrieve_backup", Collections.singletonList(permissionRequest)).then(Collections.singletonList(downloadRequest)).enqueue();

            // Only the download's status is tracked; if the permission step fails, WorkManager
            // does not run the dependent download, so that failure shows up here too.
            MediatorLiveData workInfoByIdLiveData = workManager.getWorkInfoByIdLiveData(downloadRequest.id);

            // Posting to the main looper runs the follow-up on the main thread, whichever thread
            // enqueueWorkers was called from.
            new Handler(Looper.getMainLooper()).post(new DropboxWorkFollowUp(18, workInfoByIdLiveData));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns the cached client, or builds one from the stored credential. It returns null when no
     * credential is stored or when anything fails. An API error also clears the session and posts
     * the message.
     */
    public static DbxClientV2 getClient() {
        DbxClientV2 result = null;
        try {
            // The calls below may throw DbxApiException without declaring it
            if (false) {
                throw (DbxApiException) null;
            }
            if (client == null) {
                String packageName = AppContext.getApplication().getPackageName();
                // A null package name throws here, lands in the generic catch, and the method
                // returns null.
                if (packageName == null) {
                    throw new NullPointerException("clientIdentifier");
                }
                clientConfig = new DbxRequestConfig(packageName, null, StandardHttpRequestor.INSTANCE, 0);
                DbxCredential loadCredentials = store.loadCredentials();
                if (loadCredentials != null) {
                    client = new DbxClientV2(clientConfig, loadCredentials);
                }
            }
            result = client;
            return result;
        } catch (DbxApiException e) {
            // result is still null at this point, so callers get null after the session is
            // cleared.
            clearSession();
            String str = WorkLogger.TAG;
            String message = e.getMessage();
            if (message != null) {
                DomainListViewModel.postError(message);
            }
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
    }

    /**
     * Builds the client again from the credential just stored.
     */
    public static void refreshClient() {
        // Without clearing first, getClient would return the old client unchanged.
        client = null;
        getClient();
    }

    public static void clearSession() {
        try {
            // If store.clear throws, the database delete is skipped and the error is only printed.
            client = null;
            store.clear();
            DomainListViewModel.deleteDatabase();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Opens the PKCE OAuth flow with file read and write scopes. It rebuilds clientConfig first so
     * the flow uses the current package name.
     */
    public static void startSession(Context context) {
        try {
            // The calls below may throw DbxApiException without declaring it
            if (false) {
                throw (DbxApiException) null;
            }
            String packageName = AppContext.getApplication().getPackageName();
            if (packageName == null) {
                throw new NullPointerException("clientIdentifier");
            }
            clientConfig = new DbxRequestConfig(packageName, null, StandardHttpRequestor.INSTANCE, 0);
            List scopes = CollectionsKt.listOf(new String[]{"files.content.write", "files.content.read"});
            Auth.startOAuth2PKCE(context, clientConfig, scopes);
            isPending = sessionStarted = true;
        } catch (DbxApiException e) {
            String message = e.getMessage();
            if (message != null) {
                DomainListViewModel.postError(message);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
