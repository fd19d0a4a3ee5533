package ui.prompt;

import android.view.View;

/**
 * Host of PromptOptionsFragment: told which option the user picked.
 */
public interface PromptOptionsCallbacks {
    void onOptionSelected(PromptOption option, View[] sharedViews);
}
