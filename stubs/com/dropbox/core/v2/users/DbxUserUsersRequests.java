// Stand-in for the Dropbox SDK's DbxUserUsersRequests: the signed-in account.
package com.dropbox.core.v2.users;

import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;

public final class DbxUserUsersRequests {
    private final DbxRequestConfig config;
    private final DbxCredential credential;

    public DbxUserUsersRequests(DbxRequestConfig config, DbxCredential credential) {
        this.config = config;
        this.credential = credential;
    }

    /** The account id of the credential; the server refuses an unknown or revoked token. */
    public String getCurrentAccount() throws DbxException {
        return config.requestor.currentAccount(credential.accessToken);
    }
}
