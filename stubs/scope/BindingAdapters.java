// Stand-in for the obfuscated class that is both WorkManager (App.appComponent, DropboxManager.workManager) and
// kotlinx.coroutines' launch/CoroutineScope functions (static launch, createScope). The coroutine members hand on
// to kotlinx.coroutines through c.b_2.
package scope;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class BindingAdapters extends c.b_2 {

    public BindingAdapters(Context context) {
        super(context);
    }

    /** launch(block) in the scope. */
    public static Job launch(CoroutineScope scope, Function2 block) {
        return D(scope, block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return a(context);
    }
}
