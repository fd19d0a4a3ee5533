package flowcache;

/**
 * As used by its caller (anr.AnrReporter.getLazyCache kind 20): the app-flows cache the SDK
 * shares while it lives. Its callers read none of its members.
 */
public interface FlowCache {
}
