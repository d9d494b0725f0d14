// Stand-in for the AndroidX viewModels() producers that read the owner (a lazy) for its ViewModelStore
// (even kinds) or for its view model factory (odd kinds; an owner without one gets the new-instance factory).
package producers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;
    public final int kind;

    public StoreSupplier(Lazy owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Object value = owner.getValue();
        if (kind % 2 == 0) {
            return ((ViewModelStoreOwner) value).getViewModelStore();
        }
        return value instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory() : ViewModelProvider.NewInstanceFactory.getInstance();
    }
}
