package callback;

import androidx.databinding.ViewDataBinding;

import app.listener.BindingListener;

/**
 * The unlock dialog's text listener (kind 14); the work is BindingListener's.
 */
public final class TextCallback extends BindingListener {
    public TextCallback(int kind, ViewDataBinding owner) {
        super(kind, owner);
    }
}
