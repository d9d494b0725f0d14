/*
 * Declares the content_main binding, which exposes only its root ConstraintLayout and passes zero
 * as the first base-class argument.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentMainBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ContentMainBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
    }
}
