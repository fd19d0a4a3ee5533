package actions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** As used by its callers: the do-nothing completion and the error consumer that logs. */
public final class RxActions {
    public static final Action completeAction = () -> { };
    public static final Consumer errorAction = error -> app.util.ErrorLogger.log("IBG-Core", "Loading failed: " + error);

    private RxActions() {
    }
}
