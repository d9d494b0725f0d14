// Stand-in for the Dropbox SDK's DbxDownloader: writes the stored file into a stream.
package com.dropbox.core;

import com.dropbox.core.v2.files.DbxUserFilesRequests;

import java.io.OutputStream;

public final class DbxDownloader {
    private final DbxUserFilesRequests files;

    public DbxDownloader(DbxUserFilesRequests files) {
        this.files = files;
    }

    public void download(OutputStream out) throws DbxException {
        files.config.requestor.download(files.credential.accessToken, out);
    }
}
