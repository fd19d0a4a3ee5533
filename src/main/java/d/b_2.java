package d;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;

/** Project class: LocalOnBackPressedDispatcherOwner.current under its shrunk name (null when no owner). */
public final class b_2 {
    private b_2() {
    }

    public static OnBackPressedDispatcherOwner a(Composer composer) {
        return backcompose.LocalBackDispatcher.current(composer);
    }
}
