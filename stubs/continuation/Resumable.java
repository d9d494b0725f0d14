// Stand-in for Kotlin's kotlin.coroutines.Continuation under the name the code uses (one thing with R2.e_2).
package continuation;

import kotlin.coroutines.Continuation;

public interface Resumable extends R2.e_2 {
}
