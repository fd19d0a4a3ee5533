/*
 * Empty abstract base type; it declares no fields or methods.
 */
package app.clips.ui2;

public abstract class BaseMarker {
}
