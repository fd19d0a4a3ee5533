package lists;

import androidx.fragment.app.Fragment;

import app.dialog.ThemedDialog;

/**
 * A fragment that loads a list behind a loading dialog and then shows it (from
 * com.torlarel.app.fragment.MultiCallback, which dismisses loadingDialog and calls showItems when
 * the load is done).
 */
public abstract class ListDisplayFragment extends Fragment implements ListDisplay {
    public ThemedDialog loadingDialog;
}
