// Stand-in for the Dropbox SDK's DbxException: any failure of a Dropbox request.
package com.dropbox.core;

public class DbxException extends Exception {
    public DbxException(String message) {
        super(message);
    }
}
