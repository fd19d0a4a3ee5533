/*
 * Declares another empty interface, with no methods, fields or constants.
 */
package app.wrapper;

public interface TagInterface {
}
