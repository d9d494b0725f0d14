// Stand-in for the AndroidX viewModels() producer that reads the owner (a lazy) for its default creation extras.
package producers;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public ExtrasSupplier(Lazy owner, int kind) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelProvider.defaultCreationExtras((ViewModelStoreOwner) owner.getValue());
    }
}
