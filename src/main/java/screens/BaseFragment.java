package screens;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import app.core.DialogHelper;

/**
 * Base of the app's full-screen dialog screens (the age gate): picks the dialog theme and shows a
 * progress dialog while a request runs.
 */
public abstract class BaseFragment extends DialogFragment {
    private Dialog loadingDialog;

    /** Applies the given theme to this screen's dialog; call before the dialog is created. */
    public final void createDialogTheme(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    /**
     * Shows (loading true) or hides the progress dialog; cancelable decides whether the screen
     * itself may then be dismissed with back or an outside tap.
     */
    public void setLoadingState(boolean loading, boolean cancelable) {
        if (loading) {
            if (loadingDialog == null && getContext() != null) {
                loadingDialog = DialogHelper.createProgressDialog(getContext());
            }
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } else if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        setCancelable(cancelable);
    }
}
