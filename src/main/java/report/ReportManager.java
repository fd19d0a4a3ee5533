package report;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches report actions (stop, delete ...) to the parts of the bug reporting that handle
 * them.
 */
public final class ReportManager {
    /** Handles report actions. */
    public interface ActionHandler {
        void onAction(Object action);
    }

    private static final ReportManager INSTANCE = new ReportManager();
    private final List<ActionHandler> handlers = new CopyOnWriteArrayList<>();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void register(ActionHandler handler) {
        handlers.add(handler);
    }

    public void dispatchAction(Object action) {
        for (ActionHandler handler : handlers) {
            handler.onAction(action);
        }
    }
}
