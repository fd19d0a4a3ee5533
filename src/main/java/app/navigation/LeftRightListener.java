/*
 * Receives a chosen LeftRight side, or notice of dismissal.
 */
package app.navigation;

import com.torlarel.app.model.LeftRight;

public interface LeftRightListener {
    void onDismiss();

    void onSelected(LeftRight side);
}
