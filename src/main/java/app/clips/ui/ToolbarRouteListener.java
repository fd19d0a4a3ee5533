package app.clips.ui;

import androidx.activity.OnBackPressedDispatcher;

import app.navigation.LeftRightListener;

import com.torlarel.app.model.LeftRight;

import kotlin.jvm.functions.Function1;

/**
 * Toolbar listener of the Compose screens (kind 8 clips, 22 order item, 24 basket): the back
 * button goes to the back-press dispatcher, and a tapped left/right toolbar item is a route that
 * goes to the screen's route callback.
 */
public final class ToolbarRouteListener implements LeftRightListener {
    public final OnBackPressedDispatcher backDispatcher;
    public final int kind;
    public final Object handler;

    public ToolbarRouteListener(OnBackPressedDispatcher backDispatcher, int kind, Object handler) {
        this.backDispatcher = backDispatcher;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onDismiss() {
        // With no dispatcher (no back-press owner above the screen) the back button does nothing.
        if (this.backDispatcher != null) {
            this.backDispatcher.onBackPressed();
        }
    }

    @Override
    public void onSelected(LeftRight side) {
        if (side != null && this.handler instanceof Function1) {
            ((Function1) this.handler).invoke(side);
        }
    }
}
