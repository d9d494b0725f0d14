// Stand-in for the Dropbox SDK's upload call: sends a stream as the account's backup file under the
// builder's write mode.
package shared;

import dbxcommit.UploadBuilder;
import dbxcore.DropboxException;
import dbxfiles.DropboxClient;

import java.io.InputStream;

public final class Uploader {
    public final DropboxClient files;
    public final UploadBuilder builder;

    public Uploader(DropboxClient files, UploadBuilder builder) {
        this.files = files;
        this.builder = builder;
    }

    public void upload(InputStream in) throws DropboxException {
        files.config.requestor.upload(files.credential.accessToken, in, builder.mode);
    }
}
