package app.callbacks;

import bugreport.ui.BugReportFragment;
import listeners.MandatoryCheckListener;

/**
 * As used by its caller (bugreport.ui.AttachmentsLoader, kind 25 over the bug form): the form's
 * send is enabled only while every mandatory consent it lists is checked.
 */
public final class ClickListener implements MandatoryCheckListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMandatoryCheckStateChanged() {
        BugReportFragment fragment = (BugReportFragment) target;
        boolean allChecked = true;
        if (fragment.presenter != null && fragment.presenter.consents != null) {
            for (Object consent : fragment.presenter.consents) {
                com.instabug.bug.userConsent.ConsentItem item = (com.instabug.bug.userConsent.ConsentItem) consent;
                allChecked &= !item.mandatory || item.checked;
            }
        }
        fragment.view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).setEnabled(allChecked);
    }
}
