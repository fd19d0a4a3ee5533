/*
 * Declares no members, so any class can implement it without adding methods.
 */
package app.discounts.ui;

public interface FeedListener {
}
