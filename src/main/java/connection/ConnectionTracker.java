/*
 * Binds and unbinds Android services and records which ServiceConnection objects it has bound, so
 * unbind can release them and a repeated binding can be logged. Binding to a component in a
 * stopped package is refused. ServiceConnectionMarker connections skip the record on both the bind
 * and unbind paths.
 */
package connection;

import app.instance.ServiceLocator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import binding.ServiceConnectionMarker;

public final class ConnectionTracker {
    /**
     * Maps each recorded ServiceConnection to itself. An entry stays from a successful bind
     * through this tracker until unbind removes it.
     */
    public ConcurrentHashMap boundConnections;
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    /**
     * Returns the result of Context.bindService, or false without binding when the target package
     * is stopped. An unknown package name is ignored and binding goes ahead. str appears only in
     * the duplicate-binding log message.
     */
    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((ServiceLocator.getService(context).service.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof ServiceConnectionMarker) {
            return context.bindService(intent, serviceConnection, flags);
        }
        ConcurrentHashMap concurrentHashMap = this.boundConnections;
        // putIfAbsent records the connection. An existing mapping to a different, equal object is
        // logged as a duplicate, while rebinding the very same object is not.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        boolean bound = false;
        // The finally block drops the entry when bindService returned false or threw. The
        // two-argument remove deletes only a mapping to this exact object, so an earlier equal
        // connection stays recorded.
        try {
            bound = context.bindService(intent, serviceConnection, flags);
            return bound;
        } finally {
            if (!bound) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
            }
        }
    }

    /**
     * A recorded connection is unbound through its stored instance and removed in the finally
     * block, even if unbinding fails. Markers and unrecorded connections are unbound directly. The
     * three listed exception types are swallowed on both paths.
     */
    public final void unbind(Context context, ServiceConnection serviceConnection) {
        ServiceConnection serviceConnection2;
        if (!(serviceConnection instanceof ServiceConnectionMarker)) {
            ConcurrentHashMap concurrentHashMap = this.boundConnections;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(serviceConnection2);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                    return;
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }
}
