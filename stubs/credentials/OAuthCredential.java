// Stand-in for the Dropbox SDK's DbxCredential under another name; hands on to dropboxoauth.DropboxCredential.
package credentials;

import dropboxoauth.DropboxCredential;

public final class OAuthCredential extends DropboxCredential {
    public OAuthCredential(String accessToken, Long expiresAt, String refreshToken, String appKey, String appSecret) {
        super(accessToken, expiresAt, refreshToken, appKey, appSecret);
    }
}
