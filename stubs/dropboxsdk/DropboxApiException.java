// Stand-in for the Dropbox SDK's DbxApiException: the server refused a request (a refused token, a missing file).
package dropboxsdk;

import dbxcore.DropboxException;

public class DropboxApiException extends DropboxException {
    public DropboxApiException(String message) {
        super(message);
    }
}
