package com.instabug.chat;

import com.instabug.library.core.plugin.Plugin;

import java.util.ArrayList;

/**
 * The chats feature of the SDK (in-app messaging); it offers no prompt options of its own and is
 * enabled once it has the app context.
 */
public class ChatPlugin extends Plugin {
    @Override
    public ArrayList getPromptOptions() {
        return new ArrayList();
    }

    @Override
    public boolean isFeatureEnabled() {
        return isAppContextAvailable();
    }
}
