/*
 * Runnable that writes one string under key to the private "user attributes" preferences file, or
 * removes the key when value is null.
 */
package N7;

import android.content.Context;
import android.content.SharedPreferences;

import app.wrapper.AppContextProvider;

/**
 * Stores a user attribute (kind 5: key, value; a null value removes it) in the SDK's user
 * attributes preferences.
 */
public final class UserAttributeWriter implements Runnable {
    public final String key;
    public final int kind;
    public final String value;

    public UserAttributeWriter(String key, int kind, String value) {
        this.key = key;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        Context context = AppContextProvider.getApplicationContext();
        // With no application context or no key there is nowhere to write, so the task does
        // nothing.
        if (context == null || this.key == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("instabug_user_attributes", Context.MODE_PRIVATE).edit();
        if (this.value == null) {
            editor.remove(this.key);
        } else {
            editor.putString(this.key, this.value);
        }
        // apply() saves in the background without blocking the calling thread.
        editor.apply();
    }
}
