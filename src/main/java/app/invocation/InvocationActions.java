package app.invocation;

/**
 * How the embedded SDK's network interceptor is invoked; DEFAULT logs every request it sees.
 */
public enum InvocationActions {
    DEFAULT
}
