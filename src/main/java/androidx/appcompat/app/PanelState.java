package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Project class (not part of AppCompat): one panel of an AppCompatDelegateImpl as
 * WindowDelegate.panels() hands it to app.bridge.MultiplexHandler's menu callback: its feature
 * id and menu (read when the panels were listed) and the delegate's own panel state.
 */
public final class PanelState {
    public final int featureId;
    public final MenuBuilder menu;
    final AppCompatDelegateImpl.PanelFeatureState state;

    PanelState(AppCompatDelegateImpl.PanelFeatureState state) {
        this.state = state;
        this.featureId = state.featureId;
        this.menu = state.menu;
    }
}
