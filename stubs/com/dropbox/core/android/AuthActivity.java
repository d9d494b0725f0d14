// Stand-in for the Dropbox SDK's sign-in activity: a plain activity that signs the one account of the server
// replacement in at once, hands the credential back in AuthActivity.result and finishes.
package com.dropbox.core.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dropboxserver.DropboxServer;

public class AuthActivity extends Activity {
    public static final String EXTRA_CLIENT_IDENTIFIER = "CLIENT_IDENTIFIER";
    public static final String EXTRA_SCOPES = "SCOPES";

    public static Intent result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent credential = new Intent();
        credential.putExtra("ACCESS_TOKEN", "oauth2:");
        credential.putExtra("ACCESS_SECRET", DropboxServer.signIn());
        credential.putExtra("UID", DropboxServer.ACCOUNT_ID);
        credential.putExtra("CONSUMER_KEY", getIntent().getStringExtra(EXTRA_CLIENT_IDENTIFIER));
        result = credential;
        finish();
    }
}
