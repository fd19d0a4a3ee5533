package dg;

import android.app.Activity;
import android.view.View;

/**
 * The SDK's extra-screenshot prompt (shrunk name, from its callers
 * com.torlarel.app.fragment.SwitchClickListener kind 1 and app.handler.MultiTypeHandler's
 * screenshot result): d() hides the prompt's control so it is not captured, i(activity, result)
 * shows it again on the activity once the capture is over; e is told when a capture fails.
 */
public class b_2 {
    public ExtraScreenshotListener e;
    public View view;

    public b_2(View view, ExtraScreenshotListener listener) {
        this.view = view;
        this.e = listener;
    }

    public void d() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void i(Activity activity, Object result) {
        if (view != null && activity != null && !activity.isFinishing()) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
