/*
 * Empty marker interface that declares no methods or constants.
 */
package app.carwash;

public interface ReceiptsHost {}
