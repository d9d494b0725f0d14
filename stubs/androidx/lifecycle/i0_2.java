// Stand-in for AndroidX ViewModelStore under its shortened name: the view models of one owner by key (map a).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class i0_2 {
    public final LinkedHashMap<String, b0_2> a = new LinkedHashMap<>();

    /** Clears every view model and forgets them (the owner is finished for good). */
    public final void clear() {
        for (b0_2 viewModel : new ArrayList<>(a.values())) {
            viewModel.b();
        }
        a.clear();
    }
}
