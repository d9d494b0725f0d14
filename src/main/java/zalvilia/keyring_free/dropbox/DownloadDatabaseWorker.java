/*
 * Background work that downloads the stored database through DropboxManager's client and writes it
 * over DropboxManager.databaseFile. On a Dropbox error it clears the session, posts the error
 * message to DomainListViewModel, starts a new session and asks WorkManager to retry. Any other
 * failure is printed and also retried.
 */
package zalvilia.keyring_free.dropbox;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import com.dropbox.core.v2.DbxClientV2Base;

import com.dropbox.core.DbxException;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

import app.dropbox.DropboxManager;

import app.startup.DomainListViewModel;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.ListenableWorker.Result.Success;

public final class DownloadDatabaseWorker extends CoroutineWorker {
    private final Context appContext;

    @Override
    public final Object doWork(Continuation continuation) {
        try {
            // The download is held in memory and written to the local file only once it is whole, so
            // a download that fails part way leaves the local file as it was.
            ByteArrayOutputStream download = new ByteArrayOutputStream();
            DbxClientV2Base store = DropboxManager.getClient();
            // If no client is available this throws a NullPointerException, which is not a
            // DbxException, so the general branch below returns Retry without resetting the
            // session.
            Intrinsics.checkNotNull(store);
            store.files().downloader().download(download);
            // try-with-resources closes the file even when the write fails.
            try (FileOutputStream fileOutputStream = new FileOutputStream(DropboxManager.databaseFile)) {
                download.writeTo(fileOutputStream);
            }
            return new Success(Data.EMPTY);
        } catch (DbxException e) {
            DropboxManager.clearSession();
            String message = e.getMessage();
            if (message != null) {
                DomainListViewModel.postError(message);
            }
            // A fresh session is started with the context kept by the constructor, before the
            // retry is requested.
            DropboxManager.startSession(this.appContext);
            return new Retry();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return new Retry();
        }
    }

    public DownloadDatabaseWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        // Kept because doWork needs a context to start a new session after a Dropbox error.
        this.appContext = context;
    }
}
