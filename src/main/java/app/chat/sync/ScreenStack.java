/*
 * Declares a position-indexed collection of screens with add, lookup and removal.
 */
package app.chat.sync;

import java.util.List;

public interface ScreenStack {

    public void add(Screen screen);

    public Screen getScreen(int position);

    public void removeAt(int position);

    public List getAll();
}
