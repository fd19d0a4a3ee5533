package app.lambda2;

import android.view.View;

/**
 * Attach-state listener of a composition strategy: when the view leaves its window
 * while not inside a pooling container, its composition is disposed (dispose runs).
 */
public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable dispose;

    public DisposeOnDetachListener(View view, Runnable dispose) {
        this.view = view;
        this.dispose = dispose;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (!a.PoolingContainerListenerHolder.isWithinPoolingContainer(v)) {
            dispose.run();
        }
    }
}
