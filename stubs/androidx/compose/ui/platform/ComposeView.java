// Stand-in for Compose UI's ComposeView (androidx.compose.ui:ui, Android build only; Maven
// Central serves the desktop build here, which has no Android views). A plain Android view group
// that keeps the composable content it is given; it composes and renders nothing.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ComposeView extends ViewGroup {
    private Function2<? super Composer, ? super Integer, ?> content;

    public ComposeView(Context context) {
        this(context, null, 0);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the composable content of this view. */
    public final void setContent(Function2<? super Composer, ? super Integer, ?> content) {
        this.content = content;
    }

    /** The content last set, or null. */
    public final Function2<? super Composer, ? super Integer, ?> getContent() {
        return content;
    }

    /** Emits the content into a composition that hosts this view. */
    public void Content(Composer composer, int changed) {
        if (content != null) {
            content.invoke(composer, Integer.valueOf(changed & 14));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
