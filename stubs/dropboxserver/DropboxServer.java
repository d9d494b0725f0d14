// Stand-in for Dropbox's server: a small working replacement, called in-process by the SDK stand-in's
// requestor. It keeps one account's backup file and the issued tokens in a local folder named by the system
// property dropbox.replacement.dir (default: java.io.tmpdir/dropbox-replacement), serves the file back, and
// refuses an unknown or revoked token with a DbxApiException.
package dropboxserver;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.UUID;

public final class DropboxServer {
    public static final String ACCOUNT_ID = "dbid:replacement";

    private DropboxServer() {
    }

    public static File folder() {
        return new File(System.getProperty("dropbox.replacement.dir", new File(System.getProperty("java.io.tmpdir"), "dropbox-replacement").getPath()));
    }

    /** The stored copy of the account's backup file. */
    public static File storedFile() {
        return new File(folder(), "files/backup.bin");
    }

    private static File tokensFile() {
        return new File(folder(), "tokens.properties");
    }

    private static Properties tokens() {
        Properties tokens = new Properties();
        File file = tokensFile();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                tokens.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return tokens;
    }

    private static void save(Properties tokens) {
        File file = tokensFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            tokens.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the account in and issues a new access token. */
    public static synchronized String signIn() {
        String token = "sl." + UUID.randomUUID();
        Properties tokens = tokens();
        tokens.setProperty(token, ACCOUNT_ID);
        save(tokens);
        return token;
    }

    public static synchronized void revokeAll() {
        save(new Properties());
    }

    /** The account of a token, or a refusal for an unknown or revoked one. */
    public static synchronized String account(String token) throws DbxApiException {
        String account = token == null ? null : tokens().getProperty(token);
        if (account == null) {
            throw new DbxApiException("invalid_access_token: the access token is unknown or has been revoked");
        }
        return account;
    }

    public static synchronized void download(String token, OutputStream out) throws DbxException {
        account(token);
        File file = storedFile();
        if (!file.exists()) {
            throw new DbxApiException("path/not_found/: no backup file is stored");
        }
        try {
            Files.copy(file.toPath(), out);
        } catch (IOException e) {
            throw new DbxException(e.toString());
        }
    }

    public static synchronized void upload(String token, InputStream in, WriteMode mode) throws DbxException {
        account(token);
        File file = storedFile();
        if (!mode.overwrite && file.exists()) {
            throw new DbxApiException("path/conflict/file/: a backup file is already stored");
        }
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new DbxException(e.toString());
        }
    }
}
