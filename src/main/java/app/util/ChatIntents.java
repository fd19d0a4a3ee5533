/*
 * Builds explicit intents for the screen class in CHAT_ACTIVITY; each sets a "chat_process" value,
 * and FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of the SDK's chat screens: a(context) opens the chats list, b(context,
 * chat number) one chat (com.instabug.chat.ui.ChatActivity).
 */
public final class ChatIntents {
    public static final String CHAT_ACTIVITY = "com.instabug.chat.ui.ChatActivity";

    private ChatIntents() {
    }

    public static Intent a(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, CHAT_ACTIVITY);
        intent.putExtra("chat_process", 160);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent b(Context context, String chatNumber) {
        Intent intent = new Intent();
        intent.setClassName(context, CHAT_ACTIVITY);
        // The value 161, unlike 160 in a(context), goes with a "chat_number" extra, so the two
        // intents can be told apart by it.
        intent.putExtra("chat_process", 161);
        intent.putExtra("chat_number", chatNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
