/*
 * A marker subtype of Operation, implemented by the list-producing file operations.
 */
package app.files;

public interface ListOperation extends Operation {
}
