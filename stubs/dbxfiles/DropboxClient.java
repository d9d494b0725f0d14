// Stand-in for the Dropbox SDK's DbxUserFilesRequests: download and upload of the account's backup file.
package dbxfiles;

import dropboxoauth.DropboxCredential;
import dropboxsdk.DropboxRequestConfig;

public final class DropboxClient {
    public final DropboxRequestConfig config;
    public final DropboxCredential credential;

    public DropboxClient(DropboxRequestConfig config, DropboxCredential credential) {
        this.config = config;
        this.credential = credential;
    }

    public DbxDownloader downloader() {
        return new DbxDownloader(this);
    }
}
