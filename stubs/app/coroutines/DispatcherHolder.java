// Stand-in for kotlinx.coroutines.Dispatchers.IO under the holder name the code uses.
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
