package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A data binding as its rebind step (com.bumptech.glide.n_2 kind 26) drives it: the root view,
 * whether a rebind is pending or bindings are being executed, and the shared queue of collected
 * listeners and root attach listener (which rebinds once the root is attached).
 */
public abstract class ViewBinder extends ViewDataBinding {
    public static final ReferenceQueue referenceQueue = new ReferenceQueue();
    public static final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            ViewBinder binding;
            synchronized (BINDINGS) {
                binding = BINDINGS.get(view);
            }
            if (binding != null) {
                binding.executePendingBindings();
            }
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };
    /** Each root's binding (for the attach listener). */
    private static final Map<View, ViewBinder> BINDINGS = new WeakHashMap<>();

    public final View root;
    public boolean pendingRebind;
    public boolean executing;

    protected ViewBinder(View root) {
        super(root);
        this.root = root;
        synchronized (BINDINGS) {
            BINDINGS.put(root, this);
        }
    }

    @Override
    public abstract void executeBindings();

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
