/*
 * Represents one fragment in the screen tree. It holds a weak reference to the fragment, a link to
 * its parent screen and its own children keyed by id. Identity, activation time and active flag
 * come from the wrapped ScreenInfo, while visibility comes from the fragment's user-visible hint.
 */
package app.chat.sync;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentScreen extends ScreenBase {
    public int state;
    public final WeakReference fragment;
    public final boolean isFragment;
    public final ScreenInfo screen;
    /**
     * Not final because the detach handler sets it to null, cutting the link once the fragment is
     * gone.
     */
    public ScreenBase parentScreen;
    public final ScreenChildren children;

    public FragmentScreen(ScreenInfo screen, boolean isFragment, ScreenBase parentScreen, WeakReference fragment, FragmentManager view) {
        super(view);
        this.screen = screen;
        this.isFragment = isFragment;
        this.parentScreen = parentScreen;
        this.fragment = fragment;
        this.children = new ScreenChildren();
    }

    @Override
    public final Screen getScreen(int i10) {
        return children.getScreen(i10);
    }

    @Override
    public final void removeAt(int i10) {
        children.removeAt(i10);
    }

    @Override
    public final void activate() {
        // Activation climbs recursively. A FragmentScreen parent activates its own parent in turn,
        // so resuming a nested fragment marks the whole chain active.
        ScreenBase parent = parentScreen;
        if (parent != null) {
            // An inactive parent is activated together with its child
            if (!parent.isActive()) {
                parent.activate();
            }
        }
        screen.activate();
    }

    @Override
    public final void add(Screen screen) {
        children.add(screen);
    }

    @Override
    public final long getActivatedAt() {
        return screen.getActivatedAt();
    }

    @Override
    public final int getId() {
        return screen.getId();
    }

    @Override
    public final String getTag() {
        return screen.getTag();
    }

    @Override
    public final boolean isActive() {
        return screen.isActive();
    }

    @Override
    public final boolean isVisible() {
        // The fragment is held weakly. Once it is collected, or cleared on detach, the screen
        // reports not visible.
        Fragment baseFragment = (Fragment) fragment.get();
        return baseFragment != null ? baseFragment.getUserVisibleHint() : false;
    }

    @Override
    public final List getAll() {
        return children.getAll();
    }

    @Override
    public final void deactivate() {
        screen.deactivate();
    }
}
