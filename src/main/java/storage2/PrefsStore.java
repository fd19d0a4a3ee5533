/*
 * Reads and writes long values in SharedPreferences that are created on first use, through a
 * SafeLazy around a StoreLocatorLambda bound to this store. When those preferences are null, reads
 * return 0 and writes are silently skipped.
 */
package storage2;

import kotlin.jvm.internal.Intrinsics;

import instabug.util.SafeLazy;

import app.anr.StoreLocatorLambda;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

    public final SafeLazy prefs;
    public final Context context;

    public PrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        StoreLocatorLambda _prefs = new StoreLocatorLambda(2, this);
        SafeLazy lazy = new SafeLazy(_prefs, null);
        this.prefs = lazy;
    }

    public final long getLong(String key) {
        long defaultValue = 0L;
        SharedPreferences _prefs = (SharedPreferences)this.prefs.getValue();
        // 0 doubles as the default for a missing key, so a stored 0 and an absent key look the
        // same.
        long actualValue = _prefs != null ? _prefs.getLong(key, 0L /* default value */) : defaultValue;
        return actualValue;
    }

    public final void putLong(String key, long value) {
        SharedPreferences.Editor editor = null;
        SharedPreferences _prefs = (SharedPreferences)this.prefs.getValue();
        if (_prefs != null) {
            editor = _prefs.edit();
        }
        if (editor != null) {
            editor.putLong(key, value);
        }
        if (editor != null) {
            // apply() writes to disk asynchronously, so the value may not be persisted yet when
            // putLong returns.
            editor.apply();
        }
    }
}
