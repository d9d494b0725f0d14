/*
 * Checks the service's rules without going through the UI. unlock puts entries straight into
 * KeyringRepository.domainKeys, so fill and save commands see them. logins reduces a fill answer
 * to the space-separated usernames of its username or email datasets. Matching needs the package
 * as a whole part of the domain, in any case; a longer package name or a domain that merely ends
 * with it does not match.
 */
package zalvilia.keyring_free;

import static org.junit.Assert.assertEquals;

import app.config.KeyringRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import zalvilia.keyring_free.datasources.DomainKey;

/** The service's rules: which entries match a package, which fields get datasets, and a save that lacks a value. */
@RunWith(RobolectricTestRunner.class)
public class AutofillRulesTest {
    private final ByteArrayOutputStream transcript = new ByteArrayOutputStream();
    private final StartHost host = new StartHost(new PrintStream(transcript));

    private ArrayList<DomainKey> unlock(String... domains) {
        ArrayList<DomainKey> keys = new ArrayList<>();
        // Entry i gets login "user" + i and key "key" + i, so the expected logins below identify
        // the matching domains by position.
        for (int i = 0; i < domains.length; i++) keys.add(new DomainKey(domains[i], "user" + i, "key" + i));
        KeyringRepository.domainKeys.setValue(keys);
        return keys;
    }

    private String logins(String command) throws Exception {
        StringBuilder found = new StringBuilder();
        for (String line : AutofillFillTest.answer(host, transcript, command).split("\n")) {
            if (line.startsWith("  dataset email=") || line.startsWith("  dataset username=")) {
                // Takes the text between the first pair of quotes, e.g. alice from a line starting
                // dataset username="alice" label=...
                found.append(line.split("\"")[1]).append(' ');
            }
        }
        return found.toString().trim();
    }

    @Test
    public void entriesWhoseDomainHasThePackageAsAWholePartIgnoringCase() throws Exception {
        unlock("a.org", "com.example.mail", "android://COM.EXAMPLE.MAIL/login", "com.example.mailer", "m.com.example.mail");
        // Index 1 matches exactly and index 2 holds the package in upper case inside a URL;
        // com.example.mailer and m.com.example.mail are not matched.
        assertEquals("user1 user2", logins("autofill fill com.example.mail email= password="));
        // A package that is only the tail of an entry's domain matches nothing.
        assertEquals("", logins("autofill fill example.mail username= password="));
    }

    @Test
    public void fieldsWithoutLoginOrPasswordHintsGetNothing() throws Exception {
        unlock("com.example.mail");
        assertEquals("fill: onSuccess(null)\n", AutofillFillTest.answer(host, transcript, "autofill fill com.example.mail phone="));
    }

    @Test
    public void saveWithoutAPasswordOrWhileLockedFailsAndAddsNothing() throws Exception {
        ArrayList<DomainKey> keys = unlock("com.example.mail");
        // An empty password fails with the message that FillUtils.reportFailure sends, and the
        // list given to domainKeys keeps its single entry.
        assertEquals("save failure: Both a username and a password are needed to save an entry.\n",
                AutofillFillTest.answer(host, transcript, "autofill save com.new.app username=carol password="));
        assertEquals(Arrays.asList(new DomainKey("com.example.mail", "user0", "key0")), keys);
        // With both values present the save still fails, with the unlock message: entries set
        // directly into domainKeys do not count as unlocked for saving.
        assertEquals("save failure: Unlock the keyring to save an entry.\n",
                AutofillFillTest.answer(host, transcript, "autofill save com.new.app username=carol password=pw"));
        assertEquals(Arrays.asList(new DomainKey("com.example.mail", "user0", "key0")), keys);
    }
}
