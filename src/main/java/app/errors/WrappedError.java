/*
 * Unchecked Error carrying a message and, when given, a cause.
 */
package app.errors;

public final class WrappedError extends Error {
  public WrappedError(String message) {
    super(message);
  }

  public WrappedError(String message, Throwable cause) {
    super(message, cause);
  }
}
