/*
 * Drives a started host through its command interface and checks what each autofill fill command
 * prints to the transcript. Before any master key exists, a fill answers onSuccess(null). Once the
 * key is created and two entries are added, only the entry whose domain matches the requesting
 * package yields datasets, whatever other fields come first. A request that names no fields gets
 * nothing. answer isolates the output of one command, and the save test reuses addEntry.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Fill: the autofill service offers the unlocked entries that match the requesting package on the screen that asks, and no others. */
@RunWith(RobolectricTestRunner.class)
public class AutofillFillTest {
    @Test
    public void fillRequestsOfferTheMatchingUnlockedEntries() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        // No master key has been created yet, so even a package that later matches gets no
        // datasets.
        assertEquals("fill: onSuccess(null)\n", answer(host, transcript, "autofill fill com.example.mail username= password="));

        host.run("type new_key_input secret");
        host.run("type repeat_key_input secret");
        // Saving the first-start dialog with matching keys creates the master key secret;
        // idle(500) lets pending work run before entries are added.
        host.run("click save_button");
        host.idle(500);
        addEntry(host, "com.example.mail", "alice", "pw-mail");
        addEntry(host, "https://shop.example.org", "bob", "pw-shop");

        // Only com.example.mail matches, giving one username and one password dataset. The
        // password label shows nine bullets for the seven-character pw-mail instead of the
        // password.
        assertEquals("fill: 2 dataset(s)\n"
                + "  dataset username=\"alice\" label=\"Username: alice (com.example.mail)\"\n"
                + "  dataset password=\"pw-mail\" label=\"Password: \u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022 (com.example.mail)\"\n"
                + "  save info type=password required=username,password\n",
                answer(host, transcript, "autofill fill com.example.mail username= password="));
        // A package that matches no entry gets the same answer as before the key existed.
        assertEquals("fill: onSuccess(null)\n", answer(host, transcript, "autofill fill com.unknown.app username= password="));
        // An extra phone field on a first screen, before the slash, does not change the datasets.
        assertEquals("fill: 2 dataset(s)\n"
                + "  dataset username=\"alice\" label=\"Username: alice (com.example.mail)\"\n"
                + "  dataset password=\"pw-mail\" label=\"Password: \u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022 (com.example.mail)\"\n"
                + "  save info type=password required=username,password\n",
                answer(host, transcript, "autofill fill com.example.mail phone= / username= password="));
        assertEquals("fill: onSuccess(null)\n", answer(host, transcript, "autofill fill com.example.mail"));
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }

    static void addEntry(StartHost host, String domain, String login, String key) throws Exception {
        host.run("click add_button");
        host.run("type domain_input " + domain);
        host.run("type login_input " + login);
        host.run("type key_input " + key);
        host.run("click save_button");
        host.idle(500);
    }

    /** What the command printed. */
    static String answer(StartHost host, ByteArrayOutputStream transcript, String command) throws Exception {
        // The transcript only grows, so its length before the command marks where that command's
        // output starts.
        int start = transcript.toString().length();
        host.run(command);
        return transcript.toString().substring(start);
    }
}
