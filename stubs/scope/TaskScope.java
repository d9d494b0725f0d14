// Stand-in for kotlinx.coroutines.CoroutineScope under the name the code uses.
package scope;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
