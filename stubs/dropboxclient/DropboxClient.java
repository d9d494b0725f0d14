// Stand-in for the Dropbox SDK's DbxClientV2: a client for one credential, with its user requests (requests)
// and files requests (client).
package dropboxclient;

import dropboxoauth.DropboxCredential;
import dropboxsdk.DropboxRequestConfig;

public final class DropboxClient extends dbxclient.DropboxStore {
    public final DropboxUserRequests requests;

    public DropboxClient(DropboxRequestConfig config, DropboxCredential credential) {
        super(new dbxfiles.DropboxClient(config, credential));
        requests = new DropboxUserRequests(config, credential);
    }
}
