/*
 * Unchecked exception that carries only a message, with no cause or extra state.
 */
package tasks;

public final class ReproException extends RuntimeException {
   public ReproException(String message) {
      super(message);
   }
}
