/*
 * A marker subtype of Selector with no members of its own.
 */
package app.files;

public interface FileSelector extends Selector {
}
