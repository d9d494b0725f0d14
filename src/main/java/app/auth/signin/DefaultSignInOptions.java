/*
 * Options value with no state of its own: equality rests on the type check and on
 * AppHelpers.objectsEqual over null pairs, and the hash is fixed.
 */
package app.auth.signin;

import app.store.AppHelpers;

import errors.ApiOptions;

import java.util.Arrays;

/** Default options: every flag off and every value unset. */
public final class DefaultSignInOptions implements ApiOptions {
  public static final DefaultSignInOptions instance = new DefaultSignInOptions();

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof DefaultSignInOptions)) {
      return false;
    }

    return AppHelpers.objectsEqual(null, null)
        && AppHelpers.objectsEqual(null, null)
        && AppHelpers.objectsEqual(null, null)
        && AppHelpers.objectsEqual(null, null)
        && AppHelpers.objectsEqual(null, null);
  }

  @Override
  public int hashCode() {
    // The array is built only from constants, so every instance gets the same hash code.
    return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
  }
}
