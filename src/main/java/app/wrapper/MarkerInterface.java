/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.wrapper;

public interface MarkerInterface {
}
