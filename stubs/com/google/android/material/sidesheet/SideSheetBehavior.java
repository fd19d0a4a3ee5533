package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material's SideSheetBehavior (material >= 1.8; the build stays on material 1.4.0
 * because Debian's aapt cannot link newer ones). Keeps the fields the app's side-sheet helpers read
 * (a: the edge delegate, h: the state, l: the sheet width, m: the parent width, n: the left inset,
 * o: the inner margin), the drag helper and the settling step; states as in material
 * (1 dragging, 2 settling, 3 expanded, 5 hidden).
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** Told when the sheet's state changes. */
    public interface StateCallback {
        void onStateChanged(View sheet, int newState);
    }

    /** The edge delegate. */
    public app.sidesheet.DateFormatter a;
    public int h = 5;
    public int l;
    public int m;
    public int n;
    public int o;
    public app.drag.DragHelper viewDragHelper;
    public WeakReference<V> viewRef;
    private final List<StateCallback> callbacks = new ArrayList<>();

    public void addCallback(StateCallback callback) {
        callbacks.add(callback);
    }

    public int getState() {
        return h;
    }

    public void setStateInternal(int state) {
        if (h == state) {
            return;
        }
        h = state;
        V view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
            for (StateCallback callback : callbacks) {
                callback.onStateChanged(view, state);
            }
        }
    }
}
