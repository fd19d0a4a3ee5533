package search;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * A search form with two input fields (app.list2.ItemClickListener kind 1): a tap on one of its
 * options clears both fields' focus and errors, hides the keyboard, then moves the focus to the
 * tapped view after a short delay (FocusRunnable, posted on focusTarget).
 */
public class SearchInputFragment extends Fragment {
    public EditText firstField;
    public EditText secondField;
    /** The view the keyboard was last shown for. */
    public View focusedView;
    /** Made on a tap and reused while the same view is tapped again. */
    public FocusRunnable focusRunnable;
    /** The view whose handler runs the delayed focus move. */
    public View focusTarget;
}
