package com.instabug.bug;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Listener chosen by kind, under its shrunk name; target is what the kind works on. Kind 1:
 * window-insets listener of NavigationBaseActivity's main container, which is laid out under the
 * status bar: the container is padded back by the system bars' top and bottom insets.
 * Other kinds are added by the files that construct them.
 */
public class h_2 implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 1) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        }
        return insets;
    }
}
