/*
 * Handles a dialog button for an activity. Type 0 dismisses the dialog and then performs back
 * navigation on the activity. Any other type treats the activity as a ReportingContainerActivity,
 * dismisses the dialog, calls M() and clears I0.
 */
package feature.request;

import android.content.DialogInterface;

import app.ui.BaseActivity;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    public ExitDialogClickListener(BaseActivity activity,int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type)
        {
            case 0:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            default:
                // The cast runs first, so any other activity type throws ClassCastException before
                // the dialog is dismissed.
                ReportingContainerActivity containerActivity = (ReportingContainerActivity) activity;
                dialog.dismiss();
                containerActivity.M();
                containerActivity.I0 = null;
                break;
        }
    }
}
