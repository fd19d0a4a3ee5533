package app.dispatch;

import android.app.Activity;

import app.core.DialogCallback;

/**
 * As used by its callers: a merged small object chosen by {@code kind}.
 * <ul>
 * <li>kind 22: the "We hit a snag!" network dialog of NavigationBaseActivity (tasks.DispatchRunnable):
 * "Try Again" recreates the activity, "Dismiss" closes the dialog only.</li>
 * <li>kind 4: the add-feature form's "Add" action (feature.request.NewFeatureFragment): a tap checks
 * the title and the e-mail (each field shows its own error) and sends the request
 * (app.runner.DispatchTask kind 25, POST /feature_reqs) behind the screen's progress dialog.</li>
 * <li>the screen-loading settings (ui.loading.UiLoadingManager): {@link #requiredAttributeKeys},
 * the attribute keys a loading metric must hold with positive values to be stored.</li>
 * </ul>
 * Other kinds (2, 4, 7 ...) belong to their callers' owners, who add them here.
 */
public class TaskDispatcher implements DialogCallback, android.view.View.OnClickListener, app.network.RequestCallbacks {
    /** Kind of the screen-loading settings object. */
    public static final int KIND_UI_LOADING_CONFIG = -1;
    /** Kind of the measurement session's dispatcher (handleSessionChange; no other role). */
    public static final int KIND_MEASUREMENT_SESSION = -2;

    public final int kind;
    public final Object target;
    /** String[] of required metric attribute keys (screen-loading settings); null for other kinds. */
    public Object requiredAttributeKeys;

    /** The measurement session whose changes this dispatcher handles (app.diagnostics2.MetricsSession). */
    public Object session;

    /**
     * Starts a new measurement session at the time (ms) when the stored one timed out, or always
     * when forced.
     */
    public void handleSessionChange(boolean force, long timeMillis) {
        app.diagnostics2.MetricsSession metrics = (app.diagnostics2.MetricsSession) this.session;
        if (force || metrics.getPrefs().isSessionExpired(timeMillis)) {
            metrics.host.recorder.refreshSession(false, timeMillis);
        }
    }

    public TaskDispatcher(int kind) {
        this(kind, null);
    }

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The screen-loading settings with the attribute keys every stored metric must carry. */
    public TaskDispatcher(String[] requiredAttributeKeys) {
        this(KIND_UI_LOADING_CONFIG, null);
        this.requiredAttributeKeys = requiredAttributeKeys;
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 22:
                ((Activity) target).recreate();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClick(android.view.View view) {
        if (kind != 4) {
            return;
        }
        feature.request.NewFeatureFragment form = (feature.request.NewFeatureFragment) target;
        String title = form.validateTitle();
        if (title == null) {
            return;
        }
        String email = form.validateEmail();
        if (email == null) {
            return;
        }
        features.FeatureRequest request = new features.FeatureRequest(title,
                form.descriptionInput == null ? null : String.valueOf(form.descriptionInput.getText()),
                form.nameInput == null ? null : String.valueOf(form.nameInput.getText()), email);
        if (form.getActivity() instanceof com.instabug.featuresrequest.ui.FeaturesRequestActivity) {
            com.instabug.featuresrequest.ui.FeaturesRequestActivity screen = (com.instabug.featuresrequest.ui.FeaturesRequestActivity) form.getActivity();
            if (screen.F0 == null) {
                screen.F0 = new app.dialog.ThemedDialog(screen, null, 0, "");
            }
            screen.F0.showDialog();
        }
        app.callbacks2.CallbackRouter router = new app.callbacks2.CallbackRouter(25, null);
        router.networkManager = com.instabug.library.networkv2.NetworkManager.newInstance();
        app.concurrent2.IoExecutor.execute(new app.runner.DispatchTask(router, request,
                new app.tasks2.GalraRioState(form.h1), 25));
    }

    /** Kind 7: a request's answer (the push token's, app.background.PushTokenTask); a 2xx answer runs the target (Callback 14 marks the token sent). */
    @Override
    public void onResponse(Object response) {
        if (kind == 7 && target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }

    /** Kind 7: a failed request is logged; the token stays marked unsent. */
    @Override
    public void onError(Object error) {
        if (kind == 7) {
            app.util.ErrorLogger.logError("IBG-Core", "sending push notification token got error: " + error);
        }
    }
}
