// Stand-in for AndroidX Activity's LocalOnBackPressedDispatcherOwner (androidx.activity:
// activity-compose, Android only; not on this class path). The current owner is the composition's
// LocalContext itself or the first context it wraps that is an OnBackPressedDispatcherOwner (the
// hosting activity), else null.
package androidx.activity.compose;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalOnBackPressedDispatcherOwner {
    public static final LocalOnBackPressedDispatcherOwner INSTANCE = new LocalOnBackPressedDispatcherOwner();

    private LocalOnBackPressedDispatcherOwner() {
    }

    public OnBackPressedDispatcherOwner getCurrent(Composer composer, int changed) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        while (context != null) {
            if (context instanceof OnBackPressedDispatcherOwner) {
                return (OnBackPressedDispatcherOwner) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
