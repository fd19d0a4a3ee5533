/*
 * Callback contract whose single method hands the implementer a ValueSupplier record.
 */
package app.callback2;

public interface ChangeListener {
    void onChange(ValueSupplier record);
}
