// Stand-in for AndroidX data binding's DataBindingUtil: inflate a layout and bind it through the app's mapper
// (sMapper).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalvilia.keyring_free.R;

public class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /** The binding of a layout's root view: the one it already has, or a new one from the mapper. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Object existing = root.getTag(R.id.dataBinding);
        if (existing instanceof ViewDataBinding) {
            return (T) existing;
        }
        return (T) sMapper.getDataBinder(root, layoutId);
    }
}
