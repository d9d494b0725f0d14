// Stand-in for AndroidX MutableCreationExtras: extras that start as a copy of others and take more.
package androidx.lifecycle.viewmodel;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        map.putAll(initialExtras.map);
    }

    public MutableCreationExtras() {
    }

    public <T> void set(Key<T> key, T value) {
        map.put(key, value);
    }
}
