/*
 * Empty marker interface; WashTabsFragment casts its component through it.
 */
package app.carwash;

public interface ReceiptsComponentOwner {}
