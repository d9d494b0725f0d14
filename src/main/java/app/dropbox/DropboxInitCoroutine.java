/*
 * Runs a one-time check of the saved Dropbox session as a two-argument suspend lambda. It asks the
 * server for the current account to test the credential, then starts sign-in if the store holds no
 * credential, or queues the backup download if it does. An API error posts its message and clears
 * the session.
 */
package app.dropbox;

import app.startup.DomainListViewModel;

import com.dropbox.core.v2.DbxClientV2;

import com.dropbox.core.DbxApiException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import kotlin.ResultKt;

import work.constraints.WorkLogger;

public class DropboxInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public DropboxInitCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        $context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance carrying the same captured context and the given
        // continuation; invoke depends on this before running the body.
        return new DropboxInitCoroutine($context, continuation);
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        // Casts the scope and continuation, creates the instance, and runs its body right away
        // with Unit as the resumed value.
        return ((DropboxInitCoroutine) create((CoroutineScope) t1, (Continuation) t2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any session work starts.
        ResultKt.throwOnFailure(result);
        try {
            // The calls below may throw DbxApiException without declaring it
            if (false) {
                throw (DbxApiException) null;
            }
            boolean z = DropboxManager.sessionStarted;
            DbxClientV2 client = DropboxManager.getClient();
            if (client != null) {
                // The account result is discarded; a rejected credential surfaces as
                // DbxApiException and goes to the catch below.
                client.users().getCurrentAccount();
            }
            // With no stored credential, sign-in is needed; otherwise the permission check and the
            // download are queued.
            if (DropboxManager.store.loadCredentials() == null) {
                DropboxManager.startSession($context);
            } else {
                DropboxManager.enqueueWorkers();
            }
        } catch (DbxApiException e) {
            String str = WorkLogger.TAG;
            String message = e.getMessage();
            if (message != null) {
                DomainListViewModel.postError(message);
            }
            boolean z2 = DropboxManager.sessionStarted;
            // This drops the client, wipes the stored credentials and deletes the local database.
            DropboxManager.clearSession();
        } catch (Throwable th) {
            // Any other failure is only printed; the coroutine still completes with Unit.
            th.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
