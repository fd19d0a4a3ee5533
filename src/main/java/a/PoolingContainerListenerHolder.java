package a;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import app.lambda2.PoolingContainerListener;

/**
 * Per-view registry of pooling-container listeners (the androidx
 * customview-poolingcontainer holder, which is not on the class path): c(view) gives the view's
 * holder, whose list a holds its listeners; b() tells them all that the view was released.
 * A view counts as inside a pooling container when it or an ancestor was marked with
 * setPoolingContainer(view, true).
 */
public final class PoolingContainerListenerHolder {
    private static final Map<View, PoolingContainerListenerHolder> HOLDERS = new WeakHashMap<>();
    private static final Map<View, Boolean> CONTAINERS = new WeakHashMap<>();

    public final ArrayList<PoolingContainerListener> a = new ArrayList<>();

    public static synchronized PoolingContainerListenerHolder c(View view) {
        PoolingContainerListenerHolder holder = HOLDERS.get(view);
        if (holder == null) {
            holder = new PoolingContainerListenerHolder();
            HOLDERS.put(view, holder);
        }
        return holder;
    }

    /** Calls every listener, last added first. */
    public void b() {
        for (int i = a.size() - 1; i >= 0; i--) {
            a.get(i).onRelease();
        }
    }

    public static synchronized void setPoolingContainer(View view, boolean isContainer) {
        CONTAINERS.put(view, isContainer);
    }

    public static synchronized boolean isWithinPoolingContainer(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (Boolean.TRUE.equals(CONTAINERS.get((View) parent))) {
                return true;
            }
        }
        return false;
    }
}
