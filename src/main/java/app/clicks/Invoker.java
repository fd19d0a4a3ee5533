package app.clicks;

/**
 * As used by its caller (app.wrapper.ConfigTask): an SDK invocation trigger, the type of
 * invocation.FeatureRegistry's invokers; every TouchHandler (shake, floating button, swipe) is one.
 */
public interface Invoker {
}
