/*
 * Keeps a single CertStore for the whole process and creates it on the first request.
 */
package app.instance;

import android.content.Context;

import certs.CertStore;

public final class ServiceLocator {

    public static final ServiceLocator instance;

    static {
        ServiceLocator locator = new ServiceLocator();
        locator.service = null;
        instance = locator;
    }

    public CertStore service;



    public static CertStore getService(Context ctx) {

        // Locking on the instance means concurrent first calls build only one CertStore.
        synchronized(instance) {
            if(instance.service == null) {

                // The application context is preferred, so the store does not keep the caller's
                // context; the passed one is used only when none is returned.
                if (ctx.getApplicationContext() != null) {
                    ctx = ctx.getApplicationContext();
                }

                instance.service = new CertStore(ctx);
            }
            return instance.service;
        }
    }
}
