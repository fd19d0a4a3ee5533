package app.clicks;

/**
 * Written from its caller (app.wrapper.ConfigTask): an SDK invocation trigger, the type of
 * invocation.FeatureRegistry's invokers; every TouchHandler (shake, floating button, swipe) is one.
 */
public interface Invoker {
}
