/*
 * Marks a subscriber as the default kind, adding no members.
 */
package app.disposable;

public interface DefaultSubscriber extends Subscriber {
}
