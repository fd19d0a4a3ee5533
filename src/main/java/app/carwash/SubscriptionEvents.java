/*
 * Declares an empty interface with no methods or constants.
 */
package app.carwash;

public interface SubscriptionEvents {
}
