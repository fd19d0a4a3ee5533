package com.instabug.chat.ui;

import android.os.Bundle;

import com.instabug.bug.R;

import app.chat3.ChatFragmentPresenter;
import app.chat3.ChatScreen;
import app.chats.ChatsFragment;
import app.chats.ChatsListener;
import app.ui.BaseActivity;

/**
 * As used by its callers: the SDK's chats screen. Started with "chat_process" 160 (app.util.ChatIntents.a)
 * it shows the chats list (ChatsFragment), whose rows open a chat through the presenter
 * (ChatFragmentPresenter.showChatFragment); with 161 and a "chat_number" (H5_2.b, the replies
 * notification) it opens that chat at once. On each back stack change only the top screen stays
 * visible to accessibility (ChatAccessibilityHelper).
 */
public class ChatActivity extends BaseActivity implements ChatScreen, ChatsListener {
    public static final int PROCESS_CHATS = 160;
    public static final int PROCESS_CHAT = 161;

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_chat_activity;
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatFragmentPresenter chatPresenter = new ChatFragmentPresenter(this);
        this.presenter = chatPresenter;
        getSupportFragmentManager().addOnBackStackChangedListener(new app.chat3.ChatAccessibilityHelper(this));
        if (savedInstanceState == null) {
            if (getIntent().getIntExtra("chat_process", PROCESS_CHATS) == PROCESS_CHAT) {
                chatPresenter.showChatFragment(getIntent().getStringExtra("chat_number"));
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.instabug_fragment_container, new ChatsFragment(), "chats_fragment")
                        .commit();
            }
        }
    }

    /** The presenter found chats in the cache; the screen shows them as they are. */
    public void onChatsAvailable() {
    }
}
