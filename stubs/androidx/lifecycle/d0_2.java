// Stand-in for AndroidX ViewModelProvider's keys under their shortened names: b is the CreationExtras key
// under which a provider passes the view model's key to the factory.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public final class d0_2 {
    public static final CreationExtras.Key<String> b = new CreationExtras.Key<String>() {
    };

    private d0_2() {
    }
}
