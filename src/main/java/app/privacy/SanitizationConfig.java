/*
 * Exposes two preference-backed settings stored in the SharedPreferences held by the given
 * handler. One is a keyword sanitization flag that defaults to true. The other is the set of
 * keywords to sanitize, which defaults to the shared default keyword set. The properties array
 * holds property references that match these two delegates.
 */
package app.privacy;

import Cj.A_2;
import Cj.o_2;
import Ij.e_2;

import android.content.SharedPreferences;

import app.chat.sync.ChatActionHandler;

import com.google.android.gms.internal.measurement.N2_2;

import prefs.PrefDelegate;
import prefs.PrefValue;

import java.util.Set;

import settings2.FeatureFlags;

public final class SanitizationConfig implements DropdownClickListener {
    public final PrefDelegate keywordSanitizationFeature;
    public final PrefDelegate sanitizationKeywords;
    // property references for the two preference-backed properties
    public static final e_2[] properties = {new o_2(SanitizationConfig.class, "keywordSanitizationFeatureEnabled", "getKeywordSanitizationFeatureEnabled()Z", 0), N2_2.s(A_2.a, SanitizationConfig.class, "iBGSanitizationKeywords", "getIBGSanitizationKeywords()Ljava/util/Set;", 0)};

    public SanitizationConfig(FeatureFlags featureFlags, ChatActionHandler chatActionHandler) {
        // The handler's target must be a SharedPreferences instance, or this cast throws
        // ClassCastException.
        SharedPreferences preferences = (SharedPreferences) chatActionHandler.target;
        this.keywordSanitizationFeature = new PrefValue(preferences, "IS_KW_SANITIZATION_FEATURE_ENABLED", Boolean.TRUE);
        Set defaultSanitizationKeywords = SanitizationKeywords.defaultSanitizationKeywords;
        this.sanitizationKeywords = new PrefValue(preferences, "SANITIZATION_KEYWORDS", defaultSanitizationKeywords);
    }
}
