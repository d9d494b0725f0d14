// Stand-in for AndroidX AbstractSavedStateViewModelFactory: a view model factory tied to an owner (whose
// saved state would feed the view models). Without an override it makes view models through their
// no-argument constructor.
package factory;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.LifecycleOwner;

import factories.FactoryProvider;

public abstract class AbstractSavedStateFactory implements f0_2 {
    public final LifecycleOwner owner;

    protected AbstractSavedStateFactory(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public b0_2 a(Class<?> modelClass) {
        return FactoryProvider.newInstanceFactory().a(modelClass);
    }
}
