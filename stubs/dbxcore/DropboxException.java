// Stand-in for the Dropbox SDK's DbxException: any failure of a Dropbox request.
package dbxcore;

public class DropboxException extends Exception {
    public DropboxException(String message) {
        super(message);
    }
}
