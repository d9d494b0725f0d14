/*
 * Wraps a remote IBinder with its interface descriptor; asBinder hands back that same remote
 * binder object.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderInterfaceBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderInterfaceBase(IBinder iBinder, String s) {
        this.remote = iBinder;
        this.descriptor = s;
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }
}
