/*
 * Binder client for the client telemetry service named by its descriptor string, built on
 * BaseClient with the value 270 and a stored ClientOptions. The overrides supply the descriptor,
 * start action, minimum APK version, features and extra arguments, wrap an IBinder in a
 * TelemetryServiceProxy, and report that the client uses telemetry.
 */
package gms.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import certs.Feature;

import dispatch.ConnectionListener;
import dispatch.FailureListener;

import ipc.Features;

import service.BaseClient;
import service.ClientOptions;
import service.ConnectionCallbacks;

public final class TelemetryClient extends BaseClient {
    public final ClientOptions clientOptions;
    public TelemetryClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ClientOptions clientOptions, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, 270, connectionCallbacks, connectionListener, failureListener);
        this.clientOptions = clientOptions;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null instead of a proxy.
        if (iBinder == null)
            return null;
        // A local interface that is already a TelemetryServiceProxy is reused; any other result,
        // null included, gets a new proxy over the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface :
                new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] getApiFeatures() {
        return Features.apiFeatures;
    }

    @Override
    public final Bundle getExtraArgs() {
        ClientOptions clientOptions = this.clientOptions;
        Bundle bundle = new Bundle();
        // apiName is added under "api" only when non-null, so the bundle can be empty.
        String str = clientOptions.apiName;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }
}
