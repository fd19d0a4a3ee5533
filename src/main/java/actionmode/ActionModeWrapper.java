package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * An AppCompat action mode presented as a platform action mode, for the app's platform
 * ActionMode.Callback.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public ActionModeWrapper(Context context, androidx.appcompat.view.ActionMode supportActionMode) {
        super(context, supportActionMode);
    }
}
