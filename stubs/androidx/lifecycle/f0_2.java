// Stand-in for AndroidX ViewModelProvider.Factory under its shortened name: a(modelClass) is
// create(modelClass), b(modelClass, extras) is create(modelClass, extras).
package androidx.lifecycle;

import viewmodel.CreationExtras;

public interface f0_2 {
    default b0_2 a(Class<?> modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default b0_2 b(Class<?> modelClass, CreationExtras extras) {
        return a(modelClass);
    }
}
