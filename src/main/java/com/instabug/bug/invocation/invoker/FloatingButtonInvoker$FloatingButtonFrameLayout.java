package com.instabug.bug.invocation.invoker;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Full-window container the SDK's floating button is placed in (added to the decor view by
 * app.async.TaskRunnable, emptied and detached by app.clicks.FloatingButtonController).
 */
public class FloatingButtonInvoker$FloatingButtonFrameLayout extends FrameLayout {
    public FloatingButtonInvoker$FloatingButtonFrameLayout(Context context) {
        super(context);
    }
}
