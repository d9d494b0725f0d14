// Stand-in for the Dropbox SDK's DbxClientV2Base: holds the files requests (client) of a signed-in client.
package dbxclient;

public class DropboxStore {
    public final dbxfiles.DropboxClient client;

    public DropboxStore(dbxfiles.DropboxClient client) {
        this.client = client;
    }
}
