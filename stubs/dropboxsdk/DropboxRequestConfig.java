// Stand-in for the Dropbox SDK's DbxRequestConfig: who the client is and which requestor carries its calls.
package dropboxsdk;

import dropboxhttp.DefaultHttpRequestor;

public final class DropboxRequestConfig {
    public final String clientIdentifier;
    public final DefaultHttpRequestor requestor;

    public DropboxRequestConfig(String clientIdentifier, String userLocale, DefaultHttpRequestor requestor, int maxRetries) {
        this.clientIdentifier = clientIdentifier;
        this.requestor = requestor;
    }
}
