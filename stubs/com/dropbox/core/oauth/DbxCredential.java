// Stand-in for the Dropbox SDK's DbxCredential: the access token (with expiry, refresh token and app key)
// and its JSON WRITER / READER.
package com.dropbox.core.oauth;

import org.json.JSONException;
import org.json.JSONObject;

public class DbxCredential {
    public static final Writer WRITER = new Writer();
    public static final Reader READER = new Reader();

    /**
     * These are public fields in this stub, while the Dropbox SDK's DbxCredential keeps them
     * private behind getters such as getAccessToken().
     */
    public final String accessToken;
    public final Long expiresAt;
    public final String refreshToken;
    public final String appKey;
    public final String appSecret;

    public DbxCredential(String accessToken, Long expiresAt, String refreshToken, String appKey, String appSecret) {
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
        this.refreshToken = refreshToken;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static final class Writer {
        public String serialize(DbxCredential credential) {
            try {
                JSONObject json = new JSONObject();
                json.put("access_token", credential.accessToken);
                json.putOpt("expires_at", credential.expiresAt);
                json.putOpt("refresh_token", credential.refreshToken);
                json.putOpt("app_key", credential.appKey);
                json.putOpt("app_secret", credential.appSecret);
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static final class Reader {
        public DbxCredential deserialize(String text) throws JSONException {
            JSONObject json = new JSONObject(text);
            Long expiresAt = json.has("expires_at") ? json.getLong("expires_at") : null;
            return new DbxCredential(json.getString("access_token"), expiresAt, json.optString("refresh_token", null), json.optString("app_key", null), json.optString("app_secret", null));
        }
    }
}
