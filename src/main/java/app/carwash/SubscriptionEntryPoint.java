/*
 * Member-less interface that the fragment casts its generated component to.
 */
package app.carwash;

public interface SubscriptionEntryPoint {
}
