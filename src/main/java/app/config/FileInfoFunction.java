/*
 * Produces display strings for the size and last-modified time of two files, config.bin from
 * ConfigFiles and DropboxManager.databaseFile. The four shared instances differ only by kind: 0 is
 * config size, 1 config date, 2 database size and 3 database date. invoke only casts its argument
 * and then delegates to format, which uses KeyringRepository's static formatSize and formatDate
 * helpers.
 */
package app.config;

import java.io.File;

import app.dropbox.DropboxManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileInfoFunction extends Lambda implements Function1 {
    public static final FileInfoFunction cacheModified;
    public static final FileInfoFunction cacheSize;
    public static final FileInfoFunction configModified;
    public static final FileInfoFunction configSize;
    public final int kind;

    static {
        configSize = new FileInfoFunction(0);
        configModified = new FileInfoFunction(1);
        cacheSize = new FileInfoFunction(2);
        cacheModified = new FileInfoFunction(3);
    }

    public FileInfoFunction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        ((Boolean)arg).getClass();
        // The argument has to be a Boolean, or the cast above throws, but its value never changes
        // the result: every branch returns format().
        switch(kind) {
            case 0: {
                return this.format();
            }
            case 1: {
                return this.format();
            }
            case 2: {
                return this.format();
            }
            default: {
                return this.format();
            }
        }
    }

    public final String format() {
        String s;
        File file;
        // Any kind other than 0 to 2 falls to the default branch, so it also reports the database
        // file's modification time.
        switch(this.kind) {
            case 0: {
                KeyringRepository stats = KeyringRepository.instance;
                file = ConfigFiles.configFile("config.bin");
                return KeyringRepository.formatSize(file.length());
            }
            case 1: {
                KeyringRepository stats = KeyringRepository.instance;
                file = ConfigFiles.configFile("config.bin");
                s = KeyringRepository.formatDate(file.lastModified());
                break;
            }
            case 2: {
                KeyringRepository stats = KeyringRepository.instance;
                boolean sessionStarted = DropboxManager.sessionStarted;
                file = DropboxManager.databaseFile;
                return KeyringRepository.formatSize(file.length());
            }
            default: {
                KeyringRepository stats = KeyringRepository.instance;
                boolean sessionStarted = DropboxManager.sessionStarted;
                file = DropboxManager.databaseFile;
                s = KeyringRepository.formatDate(file.lastModified());
            }
        }
        return s;
    }
}
