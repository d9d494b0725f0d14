/*
 * Background work that streams the local file config.bin to Dropbox through an Uploader built on
 * the client's file requests, with the write mode set to OVERWRITE. A Dropbox error clears the
 * session, posts its message to DomainListViewModel and returns Retry. Any other failure is
 * printed and retried. Unlike the download worker, it does not start a new session.
 */
package zalvilia.keyring_free.dropbox;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import com.dropbox.core.v2.DbxClientV2Base;

import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.UploadBuilder;
import com.dropbox.core.v2.files.WriteMode;

import com.dropbox.core.DbxException;

import com.dropbox.core.v2.files.DbxUserFilesRequests;

import app.config.ConfigFiles;

import java.io.FileInputStream;

import kotlin.jvm.internal.Intrinsics;

import shared.Uploader;

import app.dropbox.DropboxManager;

import app.startup.DomainListViewModel;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.ListenableWorker.Result.Success;

public final class UploadDatabaseWorker extends CoroutineWorker {
    @Override
    public final Object doWork(Continuation continuation) {
        // The file is opened before the client is touched, so a missing file ends in the general
        // branch with Retry; the stream is closed on every path.
        try (FileInputStream fileInputStream = new FileInputStream(ConfigFiles.configFile("config.bin"))) {
            DbxClientV2Base store = DropboxManager.getClient();
            // A missing client throws a NullPointerException here, which the general branch turns
            // into Retry.
            Intrinsics.checkNotNull(store);
            DbxUserFilesRequests client = store.files();
            // Calling getClass throws NullPointerException if files() returned null.
            client.getClass();
            Uploader uploader = new Uploader(client, new UploadBuilder());
            WriteMode mode = WriteMode.OVERWRITE;
            CommitInfo.Builder builder = uploader.builder;
            // Fall back to the default write mode when none is given
            if (mode == null) {
                mode = WriteMode.ADD;
            }
            // The write mode must be set on the commit builder before upload is called, because
            // upload sends the request with that builder's settings.
            builder.mode = mode;
            // The file is streamed straight from disk rather than loaded into memory first.
            uploader.upload(fileInputStream);
            return new Success(Data.EMPTY);
        } catch (DbxException e) {
            DropboxManager.clearSession();
            String message = e.getMessage();
            if (message != null) {
                DomainListViewModel.postError(message);
            }
            // Returns Retry with the session cleared and no new session started.
            return new Retry();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return new Retry();
        }
    }

    public UploadDatabaseWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }
}
