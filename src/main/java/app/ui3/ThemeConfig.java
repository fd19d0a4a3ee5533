package app.ui3;

import app.core.DialogCallback;
import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * Dialog action chosen by kind. Kind 11: the secure-account prompt that NavigationBaseActivity
 * shows instead of settings; continuing opens the login flow, dismissing only closes the dialog.
 */
public final class ThemeConfig implements DialogCallback {
    public final int kind;
    public final Object target;

    public ThemeConfig(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A UI trace's components leave the live ones (the target collection; app.ixdador.MilaTiaController.clearTraces). */
    public void remove(app.monitor.ApmSessionComponents components) {
        ((java.util.Collection) target).remove(components);
    }

    @Override
    public void onConfirm() {
        switch (kind) {
            case 11:
                ((NavigationBaseActivity) target).openLogin();
                return;
            case 12:
                // "Try Again" after a failed reset-recovery request (ResetRecoveryCallback).
                ((com.torlarel.app.fragment.ResetRecoveryCallback) target).owner.requestRecoveryEmailByText();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * A feature-request vote's answer (app.bridge.MultiplexHandler's vote request, code 200 with
     * a JSON body): the server took the vote.
     */
    public void onSuccess(org.json.JSONObject response) {
        app.util.ErrorLogger.logDebug("IBG-FR", "vote taken: " + response);
    }

    /** The vote request failed (error code, bad body or no connection); the vote was not taken. */
    public void onError(Throwable error) {
        app.util.ErrorLogger.logError("IBG-FR", "vote not taken", error);
    }
}
