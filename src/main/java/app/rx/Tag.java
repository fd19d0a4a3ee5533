/*
 * Empty marker interface; it declares no methods.
 */
package app.rx;

public interface Tag {
}
