// Stand-in for the Dropbox SDK's Android Auth: starts the sign-in activity for the requested scopes;
// the credential comes back in AuthActivity.result.
package com.dropbox.core.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import com.dropbox.core.DbxRequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class Auth {
    private Auth() {
    }

    public static void startOAuth2PKCE(Context context, DbxRequestConfig config, List scopes) {
        AuthActivity.result = null;
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(AuthActivity.EXTRA_CLIENT_IDENTIFIER, config.clientIdentifier);
        intent.putStringArrayListExtra(AuthActivity.EXTRA_SCOPES, new ArrayList<String>(scopes));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
