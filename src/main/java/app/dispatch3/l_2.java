package app.dispatch3;

/** A call made on a connected service client that completes the given completion source. */
public interface l_2 {
    void J(Object client, Object completion);
}
