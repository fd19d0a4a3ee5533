/*
 * Lists the three ways a cache may be consulted: used normally, skipped, or used despite
 * expiration.
 */
package app.cache.model2;

public enum CacheMode {

    USE_CACHE,

    SKIP_CACHE_LOOKUP,

    IGNORE_CACHE_EXPIRATION,

}
