// Stand-in for the Dropbox SDK's DbxClientV2Base: holds the files requests (files()) of a signed-in client.
package com.dropbox.core.v2;

import com.dropbox.core.v2.files.DbxUserFilesRequests;

public class DbxClientV2Base {
    private final DbxUserFilesRequests files;

    public DbxClientV2Base(DbxUserFilesRequests files) {
        this.files = files;
    }

    public DbxUserFilesRequests files() {
        return files;
    }
}
