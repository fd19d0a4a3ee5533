/*
 * Represents one activity in the screen tree. Its identity, activation time and active flag come
 * from the wrapped ScreenInfo, and its children are kept in a ScreenChildren keyed by id. The
 * FragmentManager passed to the base class decides whether a fragment tracker exists.
 * ActivityScreenTracker builds one of these for each activity it tracks.
 */
package app.chat.sync;

import java.util.List;

import androidx.fragment.app.FragmentManager;

public final class ActivityScreen extends ScreenBase {
    public final ScreenInfo screen;
    public final ScreenChildren children;

    public ActivityScreen(ScreenInfo screen, FragmentManager fm) {
        super(fm);
        this.screen = screen;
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
    public final void activate() {
        screen.activate();
    }

    @Override
    public final void deactivate() {
        screen.deactivate();
    }

    @Override
    public final void add(Screen child) {
        children.add(child);
    }

    @Override
    public final boolean isActive() {
        return screen.isActive();
    }

    @Override
    public final boolean isVisible() {
        // Always true, because ScreenInfo reports every screen as visible.
        return screen.isVisible();
    }

    @Override
    public final List getAll() {
        return children.getAll();
    }
}
