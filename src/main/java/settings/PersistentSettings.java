package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings as its preferences ("instabug") keep them across starts: the app token the
 * last start saved (com.instabug.library.Instabug), which an early crash reads before the SDK is
 * built again.
 */
public final class PersistentSettings {
    public static final String KEY_APP_TOKEN = "ib_app_token";

    public final Object appToken;

    private PersistentSettings(Object appToken) {
        this.appToken = appToken;
    }

    public static PersistentSettings forContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        return new PersistentSettings(prefs.getString(KEY_APP_TOKEN, null));
    }
}
