/*
 * Forwards a toolbar tap to its ToolbarFragment by type: BUTTON_RIGHT hides the keyboard when the
 * fragment has an activity and then calls onRightButtonClicked, while every other value,
 * BUTTON_CLOSE included, calls onCloseButtonClicked.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.BitUtils;

/**
 * Click listener for toolbar buttons with the appropriate action
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ToolbarFragment owner;
    public final int type;

    public ToolbarClickListener(ToolbarFragment fragment, int type) {
        this.type = type;
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case BUTTON_RIGHT:
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    BitUtils.hideKeyboard(activity);
                }

                // The right-button handler still runs when the fragment is detached; only the
                // keyboard step is skipped.
                owner.onRightButtonClicked();
                break;
            default:
                owner.onCloseButtonClicked();
                break;
        }
    }

    static final int BUTTON_RIGHT = 0;
    static final int BUTTON_CLOSE = 1;
}
