package pipeline;

import java.util.ArrayList;
import java.util.List;

/** Keeps at most one pending request and hands submitted requests on in order. */
public class RequestProcessor {
    public final Object lock = new Object();
    public Object flushTask;
    public PendingRequest pendingRequest;
    public final List<PendingRequest> submitted = new ArrayList<>();

    public RequestProcessor() {
    }

    public void submit(PendingRequest request) {
        synchronized (lock) {
            submitted.add(request);
        }
    }
}
