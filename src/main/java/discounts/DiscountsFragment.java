package discounts;

/**
 * The expiry of a cached web resource, as app.cache.model2.ResourceDescriptor keeps it (the field
 * `expiry`); nothing reads its parts.
 */
public final class DiscountsFragment {
}
