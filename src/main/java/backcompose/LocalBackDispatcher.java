package backcompose;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;

/** Project class: LocalOnBackPressedDispatcherOwner.current under its shrunk name (null when no owner). */
public final class LocalBackDispatcher {
    private LocalBackDispatcher() {
    }

    public static OnBackPressedDispatcherOwner current(Composer composer) {
        return LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
    }
}
