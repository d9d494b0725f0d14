/*
 * Unsupported-operation error whose message is "Missing " plus String.valueOf(feature), so a null
 * feature reads "Missing null".
 */
package errors;

import certs.c_2;

public final class MissingFeatureException extends UnsupportedOperationException {
  public final c_2 feature;

  public MissingFeatureException(c_2 feature) {
    this.feature = feature;
  }

  @Override
  public final String getMessage() {
    return "Missing ".concat(String.valueOf(feature));
  }
}
