/*
 * Single-method interface for any object that supplies a value on request.
 */
package app.diagnostics2;

public interface ValueSource {

    Object getValue();

}
