/*
 * Helpers the entry tests drive through StartHost. unlocked makes a first start, sets the master
 * key secret1 and waits for config.bin; addEntry and fill type into the add form. saved decrypts
 * config.bin with the same key so tests can check its content, and await polls with idling and
 * then asserts. text and screen read a view's text and the current navigation destination.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.config.DesCipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

/** Steps the entry tests share: a first start that creates the master key, waiting, reading config.bin. */
final class EntryFlow {
    /**
     * unlocked and saved must use the same key, or saved decrypts nothing and returns an empty
     * string.
     */
    static final String MASTER_KEY = "secret1";

    private EntryFlow() {
    }

    static StartHost unlocked() throws Exception {
        StartHost host = new StartHost(new PrintStream(new ByteArrayOutputStream()));
        host.start();
        host.run("type new_key_input " + MASTER_KEY);
        host.run("type repeat_key_input " + MASTER_KEY);
        host.run("click save_button");
        // The first save that creates config.bin marks the key as set.
        await(host, () -> configBin(host).exists());
        return host;
    }

    static void fill(StartHost host, String domain, String login, String key) throws Exception {
        host.run("type domain_input " + domain);
        host.run("type login_input " + login);
        host.run("type key_input " + key);
    }

    /** Adds an entry through the add screen and waits until config.bin holds its login. */
    static void addEntry(StartHost host, String domain, String login, String key) throws Exception {
        host.run("click add_button");
        fill(host, domain, login, key);
        host.run("click save_button");
        // Waits on the login inside the decrypted file rather than on the file itself, because
        // config.bin already exists after unlocked.
        await(host, () -> saved(host).contains(login));
    }

    static File configBin(StartHost host) {
        return new File(host.filesDir(), "config.bin");
    }

    /** config.bin's list as XML, read the way an unlock reads it (DES under the master key, then gzip). */
    static String saved(StartHost host) {
        try {
            byte[] zipped = DesCipher.decrypt(MASTER_KEY, Files.readAllBytes(configBin(host).toPath()));
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure, including a missing file or a wrong key, yields an empty string, so
            // callers polling with contains simply keep waiting.
            return "";
        }
    }

    static void await(StartHost host, BooleanSupplier done) {
        // Up to ten rounds of 100 ms idling (about one second), then the condition is asserted
        // once more so that a timeout fails the test.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) host.idle(100);
        assertTrue("state not reached", done.getAsBoolean());
    }

    static String text(StartHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static int screen(StartHost host) {
        return host.activity.navController.getCurrentDestination().getId();
    }
}
