/*
 * Empty interface with no members, declared alongside the filter screen.
 */
package app.bridge;

public interface StoreFilterEntryPoint {
}
