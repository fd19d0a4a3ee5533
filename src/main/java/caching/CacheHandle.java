package caching;

/** The SDK's shared cache handle (app.util.SdkHelpers.getCache gives the one instance). */
public interface CacheHandle {
}
