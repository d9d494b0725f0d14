// Stand-in for AndroidX data binding's ViewDataBinding under the short name m_2 that part of the generated
// bindings extend; everything is ViewDataBinding's.
package androidx.databinding;

import android.view.View;

public abstract class m_2 extends ViewDataBinding {
    protected m_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
