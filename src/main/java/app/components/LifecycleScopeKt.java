package app.components;

/**
 * The scope components are resolved in: one per request, alive as long as the request.
 */
public final class LifecycleScopeKt {
    public final long createdAt = System.currentTimeMillis();
}
