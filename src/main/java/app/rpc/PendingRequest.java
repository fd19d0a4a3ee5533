package app.rpc;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

/** A request sent to a service and waiting for its answer; the first outcome wins. */
public final class PendingRequest {
    public final CompletableFuture<Object> answer = new CompletableFuture<>();

    /** Completes with the answer; false if an answer or failure came first. */
    public boolean complete(Object value) {
        return answer.complete(value);
    }

    /** Fails the request; false if an answer or failure came first. */
    public boolean fail(IOException error) {
        return answer.completeExceptionally(error);
    }
}
