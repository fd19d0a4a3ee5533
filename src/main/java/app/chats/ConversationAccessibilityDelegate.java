/*
 * Gives each conversation row a spoken description for accessibility services. The description
 * names the chat when it has a name, and otherwise uses a generic phrase. Strings are resolved in
 * the locale taken from the row's context.
 */
package app.chats;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.bug.R;

import app.chat.ChatGroup;
import app.util.StringResolver;
import app.util.ThemeUtils;

public final class ConversationAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ChatsAdapter adapter;
    /**
     * The position is fixed at construction, and the chat is looked up there each time node info
     * is built.
     */
    public final int position;
    public final View itemView;

    public ConversationAccessibilityDelegate(final ChatsAdapter adapter, final int position, final View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info) {
        // Pass to super
        super.onInitializeAccessibilityNodeInfo(host, info);

        final ChatGroup chat = (ChatGroup) adapter.chats.get(position);
        String name = chat.getName();
        String contentDescription;
        // With a name, the localized template is formatted with it. A null name falls back to the
        // template that takes no argument.
        if (name != null) {
            contentDescription = String.format(
                    StringResolver.getLocalizedString(
                            ThemeUtils.getLocale(itemView.getContext()),
                            R.string.ibg_chat_conversation_with_name_content_description,
                            itemView.getContext(),
                            null),
                    ((ChatGroup) adapter.chats.get(position)).getName());
        } else {
            contentDescription = StringResolver.getLocalizedString(
                    ThemeUtils.getLocale(itemView.getContext()),
                    R.string.ibg_chat_conversation_content_description,
                    itemView.getContext(),
                    null);
        }
        // This replaces any description set by the default initialization above.
        info.setContentDescription(contentDescription);
    }
}
