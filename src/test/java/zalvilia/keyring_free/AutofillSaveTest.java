/*
 * Creates the master key secret, adds one entry through the UI, then sends autofill save commands.
 * Each saved credential must be appended to KeyringRepository.domainKeys, offered by the next fill
 * for its package, and written to config.bin. A slash splits the username and password over two
 * screens, and that save succeeds as well. Reloading with loadKeys from the file shows the three
 * entries were persisted in order.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.config.KeyringRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import zalvilia.keyring_free.autofill.FillUtils;
import zalvilia.keyring_free.datasources.DomainKey;

/** Save: a save request with a username and a password, on one screen or two, adds an entry to config.bin that the next fill request offers. */
@RunWith(RobolectricTestRunner.class)
public class AutofillSaveTest {
    @Test
    public void savedCredentialJoinsTheUnlockedEntriesAndIsOffered() throws Exception {
        ByteArrayOutputStream transcript = new ByteArrayOutputStream();
        StartHost host = new StartHost(new PrintStream(transcript));
        host.start();
        host.run("type new_key_input secret");
        host.run("type repeat_key_input secret");
        host.run("click save_button");
        host.idle(500);
        AutofillFillTest.addEntry(host, "com.example.mail", "alice", "pw-mail");

        assertEquals("save: success\n",
                AutofillFillTest.answer(host, transcript, "autofill save com.new.app username=carol password=pw-new"));
        // FillUtils.recordRequest keeps the request it was given, so the structure of its first
        // fill context names the requesting package.
        assertEquals("com.new.app", FillUtils.INSTANCE.getLastRequest().getFillContexts().get(0).getStructure()
                .getActivityComponent().getPackageName());
        // The new entry comes after alice's, at index 1, not before it.
        assertEquals(2, KeyringRepository.domainKeys.getValue().size());
        assertEquals(new DomainKey("com.new.app", "carol", "pw-new"), KeyringRepository.domainKeys.getValue().get(1));
        // The fill for com.new.app offers only carol; the nine-bullet mask is the same for the
        // six-character pw-new.
        assertEquals("fill: 2 dataset(s)\n"
                + "  dataset username=\"carol\" label=\"Username: carol (com.new.app)\"\n"
                + "  dataset password=\"pw-new\" label=\"Password: \u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022 (com.new.app)\"\n"
                + "  save info type=password required=username,password\n",
                AutofillFillTest.answer(host, transcript, "autofill fill com.new.app username= password="));

        assertEquals("save: success\n",
                AutofillFillTest.answer(host, transcript, "autofill save com.split.app username=dave / password=pw-split"));
        // This reads config.bin back under secret and replaces domainKeys with its contents, so
        // the check below tests what was written, not only what is held in memory.
        KeyringRepository.loadKeys("secret");
        assertEquals(Arrays.asList(new DomainKey("com.example.mail", "alice", "pw-mail"),
                new DomainKey("com.new.app", "carol", "pw-new"), new DomainKey("com.split.app", "dave", "pw-split")),
                KeyringRepository.domainKeys.getValue());
        assertFalse(transcript.toString(), transcript.toString().contains("exception"));
    }
}
