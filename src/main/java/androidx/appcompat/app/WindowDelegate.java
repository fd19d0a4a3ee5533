package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import java.lang.reflect.Field;

/**
 * Project class (not part of AppCompat): the AppCompatDelegateImpl side that
 * app.bridge.MultiplexHandler's menu callback (onMenuClosed / onMenuOpened, AppCompat's panel
 * menu presenter callback) reads. The delegate's window, action-bar and destroyed flags and its
 * panel calls are package-private, so this class sits in AppCompat's package and forwards to them.
 */
public final class WindowDelegate {
    public final AppCompatDelegateImpl delegate;

    public WindowDelegate(AppCompatDelegate delegate) {
        this.delegate = (AppCompatDelegateImpl) delegate;
    }

    /** The delegate's panels (indexed by feature id, gaps null); null while it has none. */
    public PanelState[] panels() {
        AppCompatDelegateImpl.PanelFeatureState[] states;
        try {
            // mPanels is private to AppCompatDelegateImpl: read it reflectively.
            Field field = AppCompatDelegateImpl.class.getDeclaredField("mPanels");
            field.setAccessible(true);
            states = (AppCompatDelegateImpl.PanelFeatureState[]) field.get(delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppCompatDelegateImpl.mPanels not readable", e);
        }
        if (states == null) {
            return null;
        }
        PanelState[] panels = new PanelState[states.length];
        for (int i = 0; i < states.length; i++) {
            panels[i] = states[i] != null ? new PanelState(states[i]) : null;
        }
        return panels;
    }

    public boolean hasActionBar() {
        return delegate.mHasActionBar;
    }

    public Window window() {
        return delegate.mWindow;
    }

    public boolean destroyed() {
        return delegate.mIsDestroyed;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        delegate.callOnPanelClosed(featureId, panel != null ? panel.state : null, menu);
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        delegate.closePanel(panel.state, doCallback);
    }
}
