// Stand-in for AndroidX ViewModelProvider: get(Class) is the view model of that class in the owner's store, made
// by the owner's default factory on first request (through app.store.StateHolder, the provider). With the
// provider's Factory, NewInstanceFactory (a view model through its public no-argument constructor),
// OnRequeryFactory, the extras key of the view model's key, and an owner's default extras.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.store.StateHolder;

public class ViewModelProvider {
    public static final CreationExtras.Key<String> VIEW_MODEL_KEY = new CreationExtras.Key<String>() {
    };

    private final StateHolder provider;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        provider = new StateHolder(owner);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.getViewModel(modelClass);
    }

    /** The owner's default creation extras, or none when it has no defaults. */
    public static CreationExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    public interface Factory {
        default ViewModel create(Class<?> modelClass) {
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }

        default ViewModel create(Class<?> modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }

    public static class NewInstanceFactory implements Factory {
        private static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

        public static NewInstanceFactory getInstance() {
            return INSTANCE;
        }

        @Override
        public ViewModel create(Class<?> modelClass) {
            try {
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    /** Called on a cached view model each time a provider hands it out again. */
    public interface OnRequeryFactory {
        void onRequery(ViewModel viewModel);
    }
}
