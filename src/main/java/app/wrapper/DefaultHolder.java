/*
 * Exposes one shared, eagerly created DefaultHolder through the static INSTANCE field.
 */
package app.wrapper;

public final class DefaultHolder {
    public final static DefaultHolder INSTANCE = new DefaultHolder();
}
