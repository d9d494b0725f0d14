/*
 * Thin abstract base that passes its three arguments straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class AbstractBinding extends androidx.databinding.ViewDataBinding
{
    public AbstractBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
