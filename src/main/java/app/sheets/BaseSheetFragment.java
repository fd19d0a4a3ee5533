package app.sheets;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets (as used by its one caller, app.contacts.ItemPickerDialogFragment):
 * a BottomSheetDialogFragment whose style is set by applyStyle.
 */
public abstract class BaseSheetFragment extends BottomSheetDialogFragment {

    /** Sets the sheet's theme, in the normal style. */
    public final void applyStyle(int theme) {
        setStyle(DialogFragment.STYLE_NORMAL, theme);
    }
}
