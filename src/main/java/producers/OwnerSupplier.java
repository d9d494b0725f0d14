package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner whose store keeps a fragment's view model. Kind 9 (EnterMasterKeyFragment's shared
 * ItemViewModel) is the activity, so the screens that share it get one instance; every other kind
 * is the fragment itself.
 */
public final class OwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public OwnerSupplier(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return fragment.requireActivity();
        }
        return fragment;
    }
}
