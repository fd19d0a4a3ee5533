/*
 * Routes a prompt click by the kind fixed at construction: kind 0 passes the chats option and two
 * container views to the fragment's callbacks, and kind 1 closes the fragment's host.
 */
package ui.prompt;

import android.view.View;

import com.instabug.bug.R;

/**
 * Clicks on the prompt: kind 0 the chats icon (selects the chats option), kind 1 the cancel button
 * (closes the prompt).
 */
public final class PromptOptionsClickListener implements View.OnClickListener {

    public final PromptOptionsFragment fragment;
    public final int kind;

    public PromptOptionsClickListener(PromptOptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Without callbacks or a chats option, the click does nothing.
                if (fragment.callbacks != null && fragment.chatsOption != null) {
                    fragment.callbacks.onOptionSelected(fragment.chatsOption, new View[]{
                            fragment.findViewById(R.id.instabug_main_prompt_container),
                            fragment.findViewById(R.id.instabug_pbi_container)});
                }
                return;
            case 1:
                fragment.closeHost();
                return;
            default:
                // A kind other than 0 or 1 fails only here, at click time, not when the listener
                // is made.
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
