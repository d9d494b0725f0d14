// Stand-in for the Dropbox SDK's DbxApiException: the server refused a request (a refused token, a missing file).
package com.dropbox.core;

public class DbxApiException extends DbxException {
    public DbxApiException(String message) {
        super(message);
    }
}
