package app.auth.signin;

import com.google.android.gms.common.api.Scope;

import gms.client.ClientScope;

/** Shared client scope; also creates the profile and email scopes. */
public abstract class SignInScopes {
  public static final ClientScope scope = new ClientScope(1);

  static {
    // Runs once, when the class is first initialized.
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}
