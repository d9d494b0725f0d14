// Stand-in for kotlinx.coroutines' dispatcher holder (obfuscated g3.E_2): b is Dispatchers.IO.
package g3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class E_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private E_2() {
    }
}
