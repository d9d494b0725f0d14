/*
 * Checked exception holding a Status; the message is status.c, a colon and space, then status.d,
 * or nothing after the colon when that is null.
 */
package errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
  public final Status status;

  public StatusException(Status status) {
    super(describe(status));
    this.status = status;
  }

  private static String describe(Status status) {
    int code = status.c;
    String statusMessage = status.d;
    String message = statusMessage != null ? statusMessage : "";
    // 13 covers the longest int, 11 characters, plus the two of ": ".
    return new StringBuilder(String.valueOf(message).length() + 13)
        .append(code)
        .append(": ")
        .append(message)
        .toString();
  }
}
