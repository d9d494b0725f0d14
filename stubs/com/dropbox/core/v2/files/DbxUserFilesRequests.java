// Stand-in for the Dropbox SDK's DbxUserFilesRequests: download and upload of the account's backup file.
package com.dropbox.core.v2.files;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;

public final class DbxUserFilesRequests {
    public final DbxRequestConfig config;
    public final DbxCredential credential;

    public DbxUserFilesRequests(DbxRequestConfig config, DbxCredential credential) {
        this.config = config;
        this.credential = credential;
    }

    public DbxDownloader downloader() {
        return new DbxDownloader(this);
    }
}
