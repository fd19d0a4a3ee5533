package retry;

/** A WebView trace listener's retry policy (app.components.ClientFactory). No first-commit line reads a member of it. */
public final class RetryPolicy {
}
