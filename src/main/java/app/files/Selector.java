/*
 * A marker subtype of Operation; ResolvingSelector composes instances of it.
 */
package app.files;

public interface Selector extends Operation {
}
