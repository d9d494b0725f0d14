// Stand-in for Play Billing's BillingClientImpl under the name PurchaseProcessor uses; it is the M0.b_2 client with
// the members the consume/acknowledge path calls: submit runs a request off the main thread and, past the timeout,
// cancels it and runs the timeout callback on the given handler.
package playbilling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.store.BillingLogger;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class PlayBillingClient extends M0.b_2 {
    public final BillingLogger logger;
    /** Whether the store supports acknowledging purchases. */
    public boolean featureSupported = true;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });

    public PlayBillingClient(Context context, PurchasesUpdatedListener listener) {
        this(context, listener, new BillingLogger());
    }

    private PlayBillingClient(Context context, PurchasesUpdatedListener listener, BillingLogger logger) {
        super(context, listener, logger);
        this.logger = logger;
    }

    public boolean isReady() {
        return b();
    }

    /** The outcome to report when a request could not be submitted. */
    public BillingOutcome currentResult() {
        return state == DISCONNECTED ? BillingOutcomes.NOT_READY : BillingOutcomes.ERROR;
    }

    /** The handler that callbacks go to: this thread's looper, else the main looper. */
    public Handler callbackHandler() {
        Looper looper = Looper.myLooper();
        return looper == null ? mainHandler : new Handler(looper);
    }

    /** Runs the request in the background; null when it cannot be submitted. */
    public Future<?> submit(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            future = executor.submit(request);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    BillingOutcome consume(PurchaseParams params) {
        return BillingStandIn.consume(params.getPurchaseToken()) ? BillingOutcomes.OK : BillingOutcomes.ITEM_NOT_OWNED;
    }

    BillingOutcome acknowledge(PurchaseParams params) {
        return BillingStandIn.acknowledge(params.getPurchaseToken()) ? BillingOutcomes.OK : BillingOutcomes.ITEM_NOT_OWNED;
    }

    void post(Runnable callback) {
        mainHandler.post(callback);
    }
}
