// Stand-in for AndroidX's SafeIterableMap as MediatorLiveData keeps its sources in it (source -> entry).
package androidx.arch.core.internal;

import java.util.LinkedHashMap;

public final class SafeIterableMap<K, V> extends LinkedHashMap<K, V> {
}
