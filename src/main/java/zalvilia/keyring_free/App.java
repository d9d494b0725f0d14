package zalvilia.keyring_free;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import scope.BindingAdapters;

import app.common.AppContext;

import provider.ComponentProvider;

import factory.ComponentFactory;

public final class App extends Application implements ComponentProvider {

    public static BindingAdapters appComponent;
    public static App instance;

    public static BindingAdapters createComponent() {
        try {
            BindingAdapters root;

            try {
                root = ComponentFactory.create(AppContext.current());
                Intrinsics.checkNotNull(root);
            } catch (Exception exception) {
                // Retry after a short pause until the component can be created
                exception.printStackTrace();
                Thread.sleep(100L);
                root = createComponent();
            }

            return root;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        BindingAdapters value = createComponent();
        appComponent = value;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
