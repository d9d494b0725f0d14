// Stand-in for the Java view of kotlinx.coroutines.Dispatchers: Main is the real main dispatcher.
package dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Dispatchers {
    public static final MainCoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();

    private Dispatchers() {
    }
}
