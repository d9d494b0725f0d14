// Stand-in for AndroidX data binding's InverseBindingListener: onChange() is called when a bound view's value
// changes, so that the listener writes it back into the bound field.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
