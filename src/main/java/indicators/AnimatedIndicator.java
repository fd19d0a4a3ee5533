package indicators;

import android.content.Context;

/** A bottom bar's selection indicator view: how far it travels when its tab is selected. */
public interface AnimatedIndicator {
    float getIndicatorSize(Context context);
}
