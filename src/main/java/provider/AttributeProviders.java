/*
 * Keeps a single AttributeStore, made when the class loads, and returns that same instance from
 * get.
 */
package provider;

import attrs.AttributeStore;

/** The SDK's attribute store. */
public final class AttributeProviders {
    private static final AttributeStore STORE = new AttributeStore();

    private AttributeProviders() {
    }

    public static AttributeStore get() {
        return STORE;
    }
}
