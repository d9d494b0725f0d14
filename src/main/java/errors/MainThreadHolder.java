/*
 * Keeps one static instance, made when the class loads with the main looper, that holds an n_2.
 */
package errors;

import android.os.Looper;

import l1.n_2;

public final class MainThreadHolder {
  public static final MainThreadHolder mainThread =
      new MainThreadHolder(new n_2(7), Looper.getMainLooper());

  public final n_2 handler;

  public MainThreadHolder(
      n_2 handler, Looper looper) {
    this.handler = handler;
  }
}
