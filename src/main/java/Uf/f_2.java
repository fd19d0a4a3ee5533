package Uf;

import java.io.IOException;

/**
 * Callbacks of an SDK network request (shrunk name): F on success with the response, U on
 * failure, q when the device went offline, t when a read failed and the request is retried.
 */
public interface f_2<T, E> {
    void F(T response);

    void U(E error);

    default void q() {
    }

    default void t(IOException error) {
    }
}
