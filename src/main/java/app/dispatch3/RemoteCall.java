package app.dispatch3;

/** A call made on a connected service client that completes the given completion source. */
public interface RemoteCall {
    void J(Object client, Object completion);
}
