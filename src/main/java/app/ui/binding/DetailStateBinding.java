package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the state block that the welcome layout (DetailBinding3 variant 0) includes; it keeps
 * only the block's root view.
 */
public final class DetailStateBinding implements ViewBinding {
    public final View root;

    public DetailStateBinding(View root) {
        this.root = root;
    }

    public static DetailStateBinding bind(View view) {
        return new DetailStateBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
