package Ag;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * The SDK's settings manager (shrunk name): s() the shared instance; I(value) records whether the
 * user's uuid was migrated to the md5 form (preference "ib_md5_uuid_migrated").
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 s() {
        return INSTANCE;
    }

    public static void I(boolean migrated) {
        Context context = AppContextProvider.getContext();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
            prefs.edit().putBoolean("ib_md5_uuid_migrated", migrated).apply();
        }
    }

    public d_2 settings() {
        return d_2.a();
    }
}
