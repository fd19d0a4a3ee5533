package callbacks;

import app.dispatch3.DispatchTask;
import app.sessions3.OrderedExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscriber of the SDK's session-sync event bus, chosen by kind. Kind 21: session replay's
 * OrderedExecutor; each event is handled on its "SR-ordered-exec" queue (DispatchTask kind 12),
 * never on the posting thread.
 */
public final class SyncEventCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public SyncEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object event) {
        switch (this.kind) {
            case 21: {
                OrderedExecutor orderedExecutor = (OrderedExecutor) this.target;
                orderedExecutor.executor.executeOrdered(new DispatchTask(event, 12, orderedExecutor), "SR-ordered-exec");
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
