/*
 * Consumes key code 4, Android's back key, on a view and lets all other keys pass through.
 */
package survey.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}
