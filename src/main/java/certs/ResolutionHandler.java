/*
 * Reacts to message code 1 by checking service availability. For statuses 1, 2, 3 or 9 it posts an
 * error notification, with a resolution PendingIntent when one exists. Any other message code is
 * only logged.
 */
package certs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import intents.PendingIntentFlags;
import ipc.binder.LooperHandler;

public final class ResolutionHandler extends LooperHandler {
    public final Context appContext;
    public final Availability availability;

    public ResolutionHandler(Availability availability, Context appContext) {
        // The handler uses the calling thread's looper, or the main looper when the constructing
        // thread has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // The handler keeps the application context rather than the context passed in.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            Log.w("GoogleApiAvailability", new StringBuilder(50).append("Don't know how to handle this message: ").append(message.what).toString());
            return;
        }
        // The check runs when the message arrives, not when it was sent, so it reflects the
        // current state.
        int status = availability.checkAvailability(appContext, ServicesVersion.versionCode);
        AtomicBoolean notificationCanceled = FileStore.notificationCanceled;
        // only user-recoverable statuses get a notification
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Availability checker = availability;
            Context context = appContext;
            Intent resolution = checker.getResolutionIntent(status, context, "n");
            // A null resolution intent still posts the notification, just without a PendingIntent.
            checker.showErrorNotification(context, status, resolution == null ? null : PendingIntent.getActivity(context, 0, resolution, PendingIntentFlags.MUTABILITY_FLAG | 134217728));
        }
    }
}
