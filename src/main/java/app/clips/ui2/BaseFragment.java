package app.clips.ui2;

import androidx.fragment.app.Fragment;

/** A fragment base with a state that tasks set (app.utils.TaskRunnable: 2 or 1). */
public abstract class BaseFragment extends Fragment {
    public int state;

    public static void applyState(BaseFragment fragment, int state) {
        fragment.state = state;
    }
}
