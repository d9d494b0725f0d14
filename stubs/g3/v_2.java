// Stand-in for kotlinx.coroutines.CoroutineScope as the obfuscated build names it (g3.v_2).
package g3;

import kotlinx.coroutines.CoroutineScope;

public interface v_2 extends CoroutineScope {
}
