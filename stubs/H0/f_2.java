// Stand-in for AndroidX Lifecycle's Transformations (obfuscated H0.f_2): s = map(source, transform), a
// MediatorLiveData that holds transform(value) each time the source changes.
package H0;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class f_2 {
    private f_2() {
    }

    public static MediatorLiveData s(LiveData source, final Function1 transform) {
        final MediatorLiveData result = new MediatorLiveData();
        result.addSource(source, new Observer() {
            @Override
            public void onChanged(Object value) {
                result.setValue(transform.invoke(value));
            }
        });
        return result;
    }
}
