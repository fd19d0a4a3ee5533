package invocation;

/**
 * As used by its caller (ScreenCaptureTask): the SDK's invocation holder a screen-capture task
 * runs for (invocation.FeatureRegistry).
 */
public interface IntEncoding {
    /** The invokers follow the current invocation settings. */
    void updateInvocation();

    /** The invocation that fired last is forgotten. */
    void resetInvocation();
}
