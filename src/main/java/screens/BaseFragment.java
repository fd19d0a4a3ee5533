package screens;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's full-screen dialog screens (the age gate): picks the dialog theme.
 */
public abstract class BaseFragment extends DialogFragment {
    /** Applies the given theme to this screen's dialog; call before the dialog is created. */
    public final void createDialogTheme(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }
}
