/*
 * Sends a TaskRequest through the ClientManager's message handler and returns the Task of a fresh
 * TaskCompletionSource without waiting. enqueue fills a ConnectRequest builder with the telemetry
 * feature and a ConnectionCallback wrapping the request, builds the request from the builder's
 * fields, may queue a timing listener on the task, and posts a DispatchPayload. The static
 * sharedOptions pairs a ClientFactory with a new AppContext.
 */
package gms.client;

import android.content.Context;
import android.os.SystemClock;

import callbacks.ConnectionCallback;

import certs.Feature;

import context.AppContext;

import dispatch.ApiKey;
import dispatch.ClientManager;
import dispatch.ConnectRequest;
import dispatch.ConnectionDispatch;
import dispatch.DispatchPayload;
import dispatch.HandlerExecutor;
import dispatch.TelemetryEvent;

import errors.ApiClient;
import errors.MainThreadHolder;

import ipc.Features;
import ipc.MessageHandler;

import service.TaskRequest;
import service.TelemetryLogger;

import app.store.StateHolder;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskWork;

public final class TaskClient extends ApiClient {

    public static final StateHolder sharedOptions;
    static {
        AppContext sharedOptionsObject = new AppContext();
        ClientFactory clientFactory = new ClientFactory(0);
        sharedOptions = new StateHolder(clientFactory, sharedOptionsObject);
    }

    public TaskClient(Context context, StateHolder sharedOptions, MainThreadHolder mainThreadHolder) {
        super(context, sharedOptions, mainThreadHolder);
    }

    public final Task enqueue(TaskRequest taskRequest) {
        ConnectRequest builder = new ConnectRequest();
        builder.dataSource = new Feature[]{Features.telemetryFeature};
        builder.compareAllPackages = false;
        builder.fileUploadOptions = new ConnectionCallback(1, taskRequest);

        ConnectRequest connectRequest = new ConnectRequest(builder, builder.dataSource, builder.compareAllPackages, builder.connectionCallback);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ClientManager clientManager = this.manager;
        int methodKey = connectRequest.connectionCallback;
        MessageHandler handler = clientManager.handler;
        Task task = taskCompletionSource.task;
        // Attach a timing listener to the task while the manager is active
        if (methodKey != 0) {
            ApiKey apiKey = this.apiKey;
            TelemetryEvent telemetryEvent;
            // An inactive manager gives no event and so no listener; an active one stamps the
            // event with both wall-clock and elapsed-realtime start times.
            if (!clientManager.isActive()) {
                telemetryEvent = null;
            } else {
                TelemetryLogger.getInstance();
                telemetryEvent = new TelemetryEvent(clientManager, methodKey, apiKey, System.currentTimeMillis(), SystemClock.elapsedRealtime());
            }
            if (telemetryEvent != null) {
                TaskWork taskWork = new TaskWork(new HandlerExecutor(handler), telemetryEvent);
                task.listenerQueue.add(taskWork);
                boolean complete;
                // The completion flag is read under the task's lock; if the task is already
                // complete, flush(task) is called at once for the listener just added.
                synchronized (task.lock) {
                    complete = task.complete;
                }
                if (complete) {
                    task.listenerQueue.flush(task);
                }
            }
        }
        ConnectionDispatch connectionDispatch = new ConnectionDispatch(connectRequest, taskCompletionSource, this.errorMapper);
        // The payload records the manager's current sessionCounter value together with the
        // dispatch and this client.
        DispatchPayload dispatchPayload = new DispatchPayload(connectionDispatch, clientManager.sessionCounter.get(), this);
        // The request goes out as message 4 on the manager's handler, and the Task is returned
        // without waiting for that message to be processed.
        handler.sendMessage(handler.obtainMessage(4, dispatchPayload));
        return task;
    }
}
