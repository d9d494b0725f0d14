// Stand-in for the Dropbox SDK's DbxRequestConfig: who the client is and which requestor carries its calls.
package com.dropbox.core;

import com.dropbox.core.http.StandardHttpRequestor;

public final class DbxRequestConfig {
    public final String clientIdentifier;
    public final StandardHttpRequestor requestor;

    public DbxRequestConfig(String clientIdentifier, String userLocale, StandardHttpRequestor requestor, int maxRetries) {
        this.clientIdentifier = clientIdentifier;
        this.requestor = requestor;
    }
}
