// Stand-in for the Dropbox SDK's DbxClientV2: a client for one credential, with its user requests (users())
// and files requests (files()).
package com.dropbox.core.v2;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.users.DbxUserUsersRequests;

public final class DbxClientV2 extends DbxClientV2Base {
    private final DbxUserUsersRequests users;

    public DbxClientV2(DbxRequestConfig config, DbxCredential credential) {
        super(new DbxUserFilesRequests(config, credential));
        users = new DbxUserUsersRequests(config, credential);
    }

    public DbxUserUsersRequests users() {
        return users;
    }
}
