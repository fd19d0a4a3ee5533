package operations;

import completion.SessionCallback;

/**
 * A session operation that reports its completion to the callback.
 */
public interface CompletableAction {
    void execute(SessionCallback callback);
}
