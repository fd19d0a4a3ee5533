package pending;

import dispatch.PendingRequest;

/**
 * Dispatches a pending request with a reason code.
 */
public interface RequestDispatcher {
    void dispatch(PendingRequest request, int reason);
}
