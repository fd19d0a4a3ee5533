package bugreport.ui;

import java.lang.ref.WeakReference;

import app.diagnostics2.BaseSession;

/**
 * Presenter of a bug-report screen (app.reporting.ui.ReportTypeItem, one per report type): the
 * report type, the screen's title and comment hint, and whether extra fields show. metaReference
 * is the screen as the source of its default title and hint (ReportMeta).
 */
public abstract class BugReportPresenter extends BaseSession<BugReportFragment> {
    public final WeakReference<ReportMeta> metaReference;
    public final com.instabug.bug.userConsent.UserConsentsManager userConsentsManager;
    /** The consents the form lists (copies of the repository's, checked on the form; AttachmentsLoader kind 0). */
    public java.util.List consents;
    /** The attachments being removed (AttachmentRemover takes each out when it is done). */
    public final java.util.List<app.telemetry.ThreadSample> attachments = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BugReportPresenter(BugReportFragment view, com.instabug.bug.userConsent.UserConsentsManager userConsentsManager) {
        super(view);
        this.metaReference = new WeakReference<>(view);
        this.userConsentsManager = userConsentsManager;
    }

    public boolean isRemoving(app.telemetry.ThreadSample attachment) {
        return attachments.contains(attachment);
    }

    public abstract String getTypeLabel();

    public abstract String getTitle();

    public abstract String getCommentHint();

    public abstract boolean hasExtraFields();

    /**
     * Send: what happened must be written and the e-mail must be a valid address, else the field
     * shows the app's text for it (Gd.CustomTextKey INVALID_COMMENT_MESSAGE / INVALID_EMAIL_MESSAGE, set
     * through Ag.d_2's custom texts) or the SDK's own. A valid report is sent (n_2.send: stored
     * for upload, POST /bugs), then the thanks screen shows (app.clicks.TaskRunner kind 21) and
     * the reporting screen closes when it does.
     */
    public void onSendClicked() {
        BugReportFragment view = this.viewReference.get();
        com.instabug.bug.n_2 manager = com.instabug.bug.n_2.e();
        if (view == null || view.getActivity() == null || manager.a == null) {
            return;
        }
        String message = view.descriptionEditText.getText().toString().trim();
        String email = view.emailView.getText().toString().trim();
        if (message.isEmpty()) {
            view.showFieldError(view.descriptionEditText, customText(Gd.CustomTextKey.INVALID_COMMENT_MESSAGE,
                    view.getLocalizedString(com.instabug.bug.R.string.instabug_err_invalid_comment)));
            return;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showFieldError(view.emailView, customText(Gd.CustomTextKey.INVALID_EMAIL_MESSAGE,
                    view.getLocalizedString(com.instabug.bug.R.string.instabug_err_invalid_email)));
            return;
        }
        manager.a.message = message;
        manager.a.type = getTypeLabel();
        if (manager.a.state == null) {
            manager.a.state = new state.ReportState();
        }
        manager.a.state.email = email;
        // The checked consents' action types go with the report (its actionable consents).
        org.json.JSONArray actionable = new org.json.JSONArray();
        for (Object consent : consents != null ? consents : java.util.Collections.emptyList()) {
            com.instabug.bug.userConsent.ConsentItem item = (com.instabug.bug.userConsent.ConsentItem) consent;
            if (item.checked && item.actionType != null) {
                actionable.put(item.actionType);
            }
        }
        manager.a.actionableConsents = actionable.length() > 0 ? actionable.toString() : "";
        manager.send(view.getActivity());
        // The post-send step: the thanks screen (for result 3940), or the screen closes.
        new app.clicks.TaskRunner(21, view).run();
    }

    /** The app's replacement for an SDK text (Instabug's custom texts), or the default. */
    private static String customText(Gd.CustomTextKey key, String defaultText) {
        Object texts = Ag.d_2.a().g;
        String text = texts instanceof X4.TextReplacements ? ((X4.TextReplacements) texts).get(key) : null;
        return text == null || text.trim().isEmpty() ? defaultText : text;
    }
}
