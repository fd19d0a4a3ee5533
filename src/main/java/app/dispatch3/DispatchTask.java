package app.dispatch3;

import app.log.Listener;
import app.log.Transformer;
import app.sessions3.OrderedExecutor;
import app.state.FeaturesFetchedState;
import app.state.V3SessionKey;
import sync.SyncEvent;

/**
 * One task type for several posts, chosen by kind:
 * 6: runs a transformer (first) on the IO thread and hands its result, or the error it threw, to
 *    the listener (second);
 * 12: handles a session-replay state event (first) on the replay's ordered executor (second);
 * 13: a replay event (second) reached the ordered executor (first): its sync job runs;
 * 16: a loaded bitmap (second) reached an app.tasks3.MultiCallbackDelegate (first): its delegate,
 *    a BitmapUtils$OnBitmapReady, gets it on the IO thread.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = false;
    }

    public DispatchTask(int kind, Transformer<?, ?> source, Listener listener, boolean flag) {
        this.kind = kind;
        this.first = source;
        this.second = listener;
        this.flag = flag;
    }

    public DispatchTask(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (this.kind) {
            case 12: {
                OrderedExecutor executor = (OrderedExecutor) this.second;
                try {
                    if (this.first instanceof FeaturesFetchedState) {
                        OrderedExecutor.handleFeaturesFetched(executor, (FeaturesFetchedState) this.first);
                    } else if (this.first instanceof V3SessionKey) {
                        OrderedExecutor.handleSessionEvent(executor, (V3SessionKey) this.first);
                    } else if (this.first instanceof SyncEvent) {
                        OrderedExecutor.handleSyncEvent(executor, (SyncEvent) this.first);
                    }
                } catch (Exception e) {
                    android.util.Log.e("IBG-SR", "Failed to handle session replay event " + this.first, e);
                }
                return;
            }
            case 13:
                ((OrderedExecutor) this.first).syncController.runJob();
                return;
            case 16:
                ((com.instabug.library.util.BitmapUtils$OnBitmapReady) ((app.tasks3.MultiCallbackDelegate) this.first).delegate)
                        .onBitmapReady((android.graphics.Bitmap) this.second);
                return;
            default: {
                Listener listener = (Listener) this.second;
                try {
                    Object result = ((Transformer<Object, Object>) this.first).transform(null);
                    if (listener != null) {
                        listener.onValue((Comparable) result);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }
        }
    }
}
