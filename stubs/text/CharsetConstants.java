// Stand-in for Kotlin's kotlin.text.Charsets under the name the code uses: DEFAULT_CHARSET is UTF-8 (Charsets.UTF_8).
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

    private CharsetConstants() {
    }
}
