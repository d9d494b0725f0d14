// Stand-in for the Dropbox SDK's default HTTP requestor: carries the client's calls to the server
// replacement (dropboxserver.DropboxServer) in-process instead of over the network.
package dropboxhttp;

import dbxcommit.WriteMode;
import dbxcore.DropboxException;
import dropboxserver.DropboxServer;

import java.io.InputStream;
import java.io.OutputStream;

public final class DefaultHttpRequestor {
    public static final DefaultHttpRequestor INSTANCE = new DefaultHttpRequestor();

    private DefaultHttpRequestor() {
    }

    public String currentAccount(String accessToken) throws DropboxException {
        return DropboxServer.account(accessToken);
    }

    public void download(String accessToken, OutputStream out) throws DropboxException {
        DropboxServer.download(accessToken, out);
    }

    public void upload(String accessToken, InputStream in, WriteMode mode) throws DropboxException {
        DropboxServer.upload(accessToken, in, mode);
    }
}
