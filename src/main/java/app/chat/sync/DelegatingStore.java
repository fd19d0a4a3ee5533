/*
 * Implements ScreenStack by forwarding each of its four operations unchanged to the ScreenChildren
 * held in delegate. That field is public, so callers can also reach the same ScreenChildren
 * directly.
 */
package app.chat.sync;

import java.util.List;

public final class DelegatingStore implements ScreenStack {
    public final ScreenChildren delegate = new ScreenChildren();

    @Override
    public final Screen getScreen(int i) {
        return this.delegate.getScreen(i);
    }

    @Override
    public final void removeAt(int i) {
        this.delegate.removeAt(i);
    }

    @Override
    public final List getAll() {
        return this.delegate.getAll();
    }

    @Override
    public final void add(Screen screen) {
        this.delegate.add(screen);
    }
}
