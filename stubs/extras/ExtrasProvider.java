// Stand-in for AndroidX ViewModelProvider's default extras lookup: an owner that has default
// creation extras gives them, any other owner gets none.
package extras;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.j_2;

import viewmodel.CreationExtras;
import viewmodel.EmptyCreationExtras;

public final class ExtrasProvider {
    private ExtrasProvider() {
    }

    public static CreationExtras defaultCreationExtras(j0_2 owner) {
        return owner instanceof j_2 ? ((j_2) owner).defaultCreationExtras() : EmptyCreationExtras.INSTANCE;
    }
}
