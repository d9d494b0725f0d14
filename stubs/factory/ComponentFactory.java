// Stand-in for WorkManager.getInstance(Context): hands back the WorkManager for the application context.
package factory;

import android.content.Context;

import scope.BindingAdapters;

public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static BindingAdapters create(Context context) {
        return new BindingAdapters(context.getApplicationContext());
    }
}
