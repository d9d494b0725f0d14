// Stand-in for AndroidX AbstractSavedStateViewModelFactory: a view model factory tied to an owner (whose saved
// state would feed the view models). Without an override it makes view models through their no-argument
// constructor.
package androidx.lifecycle;

public abstract class AbstractSavedStateViewModelFactory implements ViewModelProvider.Factory {
    public final LifecycleOwner owner;

    protected AbstractSavedStateViewModelFactory(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public ViewModel create(Class<?> modelClass) {
        return ViewModelProvider.NewInstanceFactory.getInstance().create(modelClass);
    }
}
