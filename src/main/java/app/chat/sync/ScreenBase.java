/*
 * Base for activity and fragment screens. It holds the FragmentManager weakly and, only when one
 * was given, a FragmentScreenTracker bound to this screen for registering on that manager.
 */
package app.chat.sync;

import java.lang.ref.WeakReference;

import androidx.fragment.app.FragmentManager;

public abstract class ScreenBase implements Screen, ScreenStack {
    public final WeakReference viewRef;
    public final FragmentScreenTracker listener;

    public ScreenBase(FragmentManager fm) {
        viewRef = new WeakReference(fm);
        listener = fm != null ? new FragmentScreenTracker(this) : null;
    }

    public final FragmentManager getView() {
        return (FragmentManager) viewRef.get();
    }
}
