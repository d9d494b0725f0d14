// Stand-in for AndroidX data binding's DataBinderMapper: b() (getDataBinder) makes the binding for a layout's
// root view, c() the binding for a layout with several roots (none unless a mapper knows the layout).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    public ViewDataBinding c(View[] views, int layoutId) {
        return null;
    }

    /** The mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
