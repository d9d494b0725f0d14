// Stand-in for the AndroidX viewModels() producer that reads the owner (a lazy) for its default creation extras.
package producers;

import androidx.lifecycle.j0_2;

import extras.ExtrasProvider;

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
        return ExtrasProvider.defaultCreationExtras((j0_2) owner.getValue());
    }
}
