// Stand-in for Kotlin's kotlin.coroutines.Continuation under its short name (obfuscated R2.e_2).
package R2;

import kotlin.coroutines.Continuation;

public interface e_2 extends Continuation<Object> {
}
