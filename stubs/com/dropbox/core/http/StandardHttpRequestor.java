// Stand-in for the Dropbox SDK's default HTTP requestor: carries the client's calls to the server
// replacement (dropboxserver.DropboxServer) in-process instead of over the network.
package com.dropbox.core.http;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.WriteMode;
import dropboxserver.DropboxServer;

import java.io.InputStream;
import java.io.OutputStream;

public final class StandardHttpRequestor {
    public static final StandardHttpRequestor INSTANCE = new StandardHttpRequestor();

    private StandardHttpRequestor() {
    }

    public String currentAccount(String accessToken) throws DbxException {
        return DropboxServer.account(accessToken);
    }

    public void download(String accessToken, OutputStream out) throws DbxException {
        DropboxServer.download(accessToken, out);
    }

    public void upload(String accessToken, InputStream in, WriteMode mode) throws DbxException {
        DropboxServer.upload(accessToken, in, mode);
    }
}
