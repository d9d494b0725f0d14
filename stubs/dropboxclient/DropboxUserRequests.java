// Stand-in for the Dropbox SDK's DbxUserUsersRequests: the signed-in account.
package dropboxclient;

import dbxcore.DropboxException;
import dropboxoauth.DropboxCredential;
import dropboxsdk.DropboxRequestConfig;

public final class DropboxUserRequests {
    private final DropboxRequestConfig config;
    private final DropboxCredential credential;

    public DropboxUserRequests(DropboxRequestConfig config, DropboxCredential credential) {
        this.config = config;
        this.credential = credential;
    }

    /** The account id of the credential; the server refuses an unknown or revoked token. */
    public String getCurrentAccount() throws DropboxException {
        return config.requestor.currentAccount(credential.accessToken);
    }
}
