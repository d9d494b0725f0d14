// Stand-in for the Dropbox SDK's DbxDownloader: writes the stored file into a stream.
package dbxfiles;

import dbxcore.DropboxException;

import java.io.OutputStream;

public final class DbxDownloader {
    private final DropboxClient files;

    public DbxDownloader(DropboxClient files) {
        this.files = files;
    }

    public void download(OutputStream out) throws DropboxException {
        files.config.requestor.download(files.credential.accessToken, out);
    }
}
