package app.access;

import android.view.View;

/**
 * Accessibility command on a view ("next"); returns whether it was handled.
 */
public interface ViewCommand {
    boolean onNextClick(View view);
}
