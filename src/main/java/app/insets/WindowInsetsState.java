package app.insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window insets as dispatched to views (impl is the real insets). */
public final class WindowInsetsState {
    public final WindowInsetsCompat impl;

    public WindowInsetsState(WindowInsetsCompat impl) {
        this.impl = impl;
    }

    private Insets systemBars() {
        return impl.getInsets(WindowInsetsCompat.Type.systemBars());
    }

    public int leftInset() {
        return systemBars().left;
    }

    public int topInset() {
        return systemBars().top;
    }

    public int rightInset() {
        return systemBars().right;
    }

    public int bottomInset() {
        return systemBars().bottom;
    }

    /** The same insets with the system bar insets replaced. */
    public WindowInsetsState withInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsState(new WindowInsetsCompat.Builder(impl)
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(left, top, right, bottom)).build());
    }
}
