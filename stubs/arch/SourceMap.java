// Stand-in for AndroidX's SafeIterableMap as MediatorLiveData keeps its sources in it (source -> entry).
package arch;

import java.util.LinkedHashMap;

public final class SourceMap extends LinkedHashMap<Object, Object> {
}
