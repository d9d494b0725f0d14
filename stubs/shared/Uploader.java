// Stand-in for the Dropbox SDK's upload call: sends a stream as the account's backup file under the
// builder's write mode.
package shared;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.UploadBuilder;

import java.io.InputStream;

public final class Uploader {
    public final DbxUserFilesRequests files;
    public final UploadBuilder builder;

    public Uploader(DbxUserFilesRequests files, UploadBuilder builder) {
        this.files = files;
        this.builder = builder;
    }

    public void upload(InputStream in) throws DbxException {
        files.config.requestor.upload(files.credential.accessToken, in, builder.mode);
    }
}
