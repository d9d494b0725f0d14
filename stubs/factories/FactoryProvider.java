// Stand-in for AndroidX ViewModelProvider.NewInstanceFactory: makes a view model through its public
// no-argument constructor.
package factories;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.f0_2;

public final class FactoryProvider {
    private static final f0_2 NEW_INSTANCE = new f0_2() {
        @Override
        public b0_2 a(Class<?> modelClass) {
            try {
                return (b0_2) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    };

    private FactoryProvider() {
    }

    public static f0_2 newInstanceFactory() {
        return NEW_INSTANCE;
    }
}
