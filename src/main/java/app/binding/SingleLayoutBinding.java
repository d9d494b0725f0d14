/*
 * Base binding that only keeps a caller-supplied LinearLayout, passing 0 to the superclass where
 * the key list base passes 6.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public SingleLayoutBinding(Object _bindingComponent, View _root,
                                    LinearLayout layout) {
      super(0, _root, _bindingComponent);
      rootLayout = layout;
    }

}
