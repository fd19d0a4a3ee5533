package bindings;

import android.view.View;

import com.torlarel.app.customView.RTToolbar;

/**
 * The sign-up intro's toolbar (IntroRegisterFragment, its one caller): the RTToolbar itself and its
 * title text (the toolbar binding's caption, which RTToolbar.setupTitle also fills).
 */
public final class ToolbarBinding {
    public final Object toolbar;
    public final Object title;

    private ToolbarBinding(RTToolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.binding.captionView;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((RTToolbar) view);
    }
}
