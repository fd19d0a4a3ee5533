package settingscallables;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import app.diagnostics2.TaskDispatcher;
import settings.SettingsController;

/**
 * Fetches the settings on the fetch executor (kind 9): the dispatcher's secondary is the
 * settings controller whose call and request are used.
 */
public final class FetchSettingsCallable implements Callable<JSONObject> {
    public final int kind;
    public final TaskDispatcher owner;

    public FetchSettingsCallable(int kind, TaskDispatcher owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public JSONObject call() throws Exception {
        SettingsController controller = (SettingsController) this.owner.getSecondary();
        return controller.spiCall.invoke(controller.request);
    }
}
