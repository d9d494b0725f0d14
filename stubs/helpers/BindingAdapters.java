// Stand-in for the merged kotlinx.coroutines helpers (launch, CoroutineScope) under the member names
// EditItemViewModel uses; each hands on to adapters.BindingAdapters.
package helpers;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static Job launch(CoroutineScope scope, Function2 block) {
        return adapters.BindingAdapters.launch(scope, block);
    }

    public static CoroutineScope scope(CoroutineContext context) {
        return adapters.BindingAdapters.createScope(context);
    }
}
