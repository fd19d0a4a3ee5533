package app.chat3;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.instabug.chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Back stack listener of the chat screen.
 * <p>
 * On every back stack change, only the topmost fragment that has a view
 * is marked important for accessibility; the others are hidden from it.
 */

public final class ChatAccessibilityHelper implements FragmentManager.OnBackStackChangedListener {

    /**
     * Kept so onBackStackChanged can reach the fragments through the activity's fragment manager on each back stack change.
     */
    public final ChatActivity activity;

    public ChatAccessibilityHelper(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Fragments whose view is null are dropped first, so "topmost" means the last fragment in
        // the list that has a view, not simply the last one.
        final List<Fragment> allFragments = activity.getSupportFragmentManager().getFragments();
        List<Fragment> validFragments = new ArrayList<>();
        for (Fragment baseFragment : allFragments) {
            if (baseFragment.getView() != null) {
                validFragments.add(baseFragment);
            }
        }

        int size = validFragments.size();
        for (int i = 0; i < size; i++) {
            Fragment baseFragment = validFragments.get(i);
            final View view = baseFragment.getView();
            if (view != null) {
                // With a single fragment that has a view, it is topmost and nothing is hidden.
                // With none, the loop does nothing.
                boolean topmostFragment = (i == size - 1);
                if (topmostFragment) {
                    // Mark the current top-most fragment as important for
                    // accessibility.
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    // Move accessibility focus to this view.
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                } else {
                    // Hide the other fragments and their views from
                    // accessibility services.
                    view.setImportantForAccessibility(
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
        }
    }

    /**
     * Only onBackStackChanged does work. o and p ignore their arguments.
     */
    public final void o(Fragment fragment, boolean flag) {
    }

    public final void p(Fragment fragment, boolean flag) {
    }

}
