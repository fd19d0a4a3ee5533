/*
 * Empty marker type; StoreAdapter takes one as its listener.
 */
package app.list2;

public interface ListMarker {
}
