/*
 * Composable for a SelectionManager handle, plus small bitmap and geometry helpers. It remembers a
 * drag observer, a position provider and a pointer-input gesture across compositions, rebuilding
 * each only when its inputs change. It passes them, with whether the selection is reversed, to
 * pointerImageBox. isPositionWithinBounds reports whether a handle position lies inside the
 * visible bounds of the text layout.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import app.anr.SessionCallbacks;
import app.anr.TextLayoutState;
import app.coordinates.Coordinates;
import app.functions.BinaryFunction;
import app.geometry.Offsets;
import app.geometry.Rect;
import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import app.runtime.ComposerKt;
import runtime.EmptyValue;
import runtime.ScopeUpdateScope;
import app.selection.HandleDragGesture;
import app.selection.HandleDragObserver;
import app.selection.HandlePositionProvider;
import app.selection.HandleRestartBlock;
import app.selection.PositionProvider;
import app.selection.SelectionManager;
import text.TextDirection;
import app.text.TextRanges;

public abstract class PointerInputBox {
    public static final void PointerInputBox(boolean enabled, TextDirection image, SelectionManager state, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = ComposerImpl.of(composer);
        composerImpl.startRestartGroup(-1344558920);
        // Flag groups: enabled records 2 or 4, image 16 or 32, and state 128 or 256. Each is set
        // here only when the caller left that group unset.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(image) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(state) ? 256 : 128;
        }
        // 0x93 tests the bit of value 1 and the low bit of each argument group. 146 = 2 | 16 | 128
        // means all three arguments are unchanged, which allows skipping.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The non-short-circuit | makes changed(state) run every time, so the composer's
            // comparisons stay in the same order on each pass. (dirty & 14) == 4 means enabled
            // changed.
            boolean observerChanged = (dirty & 14) == 4 | composerImpl.changed(state);
            // The three rememberedValue reads occupy consecutive slots and must keep this order
            // across compositions.
            Object observer = composerImpl.rememberedValue();
            Object empty = ComposerKt.EMPTY;
            if (observerChanged || observer == empty) {
                observer = new HandleDragObserver(state, enabled);
                composerImpl.updateRememberedValue(observer);
            }
            SessionCallbacks sessionCallbacks = (SessionCallbacks) observer;
            boolean providerChanged = composerImpl.changedInstance(state) | ((dirty & 14) == 4);
            Object provider = composerImpl.rememberedValue();
            if (providerChanged || provider == empty) {
                provider = new HandlePositionProvider(state, enabled);
                composerImpl.updateRememberedValue(provider);
            }
            PositionProvider positionProvider = (PositionProvider) provider;
            // Whether the selection is reversed is read fresh on every composition, not
            // remembered.
            boolean reversed = TextRanges.isReversed(state.getValue().selection);
            boolean gestureChanged = composerImpl.changedInstance(sessionCallbacks);
            Object gesture = composerImpl.rememberedValue();
            // The gesture is rebuilt only when the observer instance changes, so it follows the
            // observer's recreation.
            if (gestureChanged || gesture == empty) {
                gesture = new HandleDragGesture(sessionCallbacks, null);
                composerImpl.updateRememberedValue(gesture);
            }
            // Shifting dirty left by 3 and masking with 1008 moves the enabled and image flags
            // into the second and third argument groups. This matches their positions in
            // pointerImageBox, and the state bits fall outside the mask.
            ImageComposablesKt.pointerImageBox(positionProvider, enabled, image, reversed, 0L, ((HandleDragGesture) gesture).element(), composerImpl, (dirty << 3) & 1008);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block keeps the original changed flags, so a restart replays this call with the
            // same arguments.
            scope.block = new HandleRestartBlock(enabled, image, state, changed);
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The HARDWARE config exists only from API 26, so earlier levels always return false.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Edges count as inside, and a missing layout state or coordinates yields false. The handle
     * position is a packed long, unpacked with Offsets.
     */
    public static final boolean isPositionWithinBounds(SelectionManager state, boolean isHandleReal) {
        TextLayoutState layoutState = state.layoutState;
        boolean within = false;
        if (layoutState != null) {
            Coordinates coordinates = layoutState.getCoordinates();
            if (coordinates != null) {
                Rect bounds = LayoutGeometry.visibleBounds(coordinates);
                long position = state.handlePosition(isHandleReal);
                float x = Offsets.getX(position);
                if (bounds.left <= x && x <= bounds.right) {
                    float y = Offsets.getY(position);
                    if (bounds.top <= y && y <= bounds.bottom) {
                        within = true;
                    }
                }
            }
        }
        return within;
    }

    /** Same as isHardwareConfig (the name the image loader's request checks use). */
    public static final boolean isHardware(Bitmap.Config config) {
        return isHardwareConfig(config);
    }
}
