package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * The chats' settings holder: its preferences ("instabug_chat") keep the last chat time and the
 * chats' time to live. They are opened once the application context is known; null before.
 */
public final class RectsHolder {
    static final String PREFS = "instabug_chat";

    private static final RectsHolder INSTANCE = new RectsHolder();

    public volatile Object preferences;

    private RectsHolder() {
    }

    public static RectsHolder getInstance() {
        if (INSTANCE.preferences == null) {
            Context context = AppContextProvider.getApplicationContext();
            if (context != null) {
                INSTANCE.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            }
        }
        return INSTANCE;
    }
}
