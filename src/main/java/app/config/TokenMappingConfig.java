/*
 * Chooses the app token: a token stored in preferences replaces the configured one when the
 * mapping flag is on. Each preference value is read through PreferenceKey.getValue with a
 * KProperty handle from mappingProperties, so index 0 must stay the flag and index 1 the token.
 */
package app.config;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import preferences.PreferenceKeyFactory;

import instabug.prefs.PreferenceKey;

public final class TokenMappingConfig {
    public static final KProperty[] mappingProperties = {
            Reflection.property1(new PropertyReference1Impl(TokenMappingConfig.class, "isTokenMappingEnabled", "isTokenMappingEnabled()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(TokenMappingConfig.class, "mappedAppToken", "getMappedAppToken()Ljava/lang/String;", 0))};

    public static final TokenMappingConfig INSTANCE = new TokenMappingConfig();

    public static final PreferenceKey tokenMappingEnabledPref = PreferenceKeyFactory.create(Boolean.FALSE, "ib_is_token_mapping_enabled");
    public static final PreferenceKey mappedAppTokenPref = PreferenceKeyFactory.create("", "ib_mapped_app_token");

    public final boolean isTokenMappingEnabled() {
        KProperty propertyHandle = mappingProperties[0];
        return (Boolean) tokenMappingEnabledPref.getValue(propertyHandle, this);
    }

    /** Returns the mapped app token when mapping is enabled and a token is stored, else the configured token. */
    public final String resolveAppToken() {
        // The flag and the token are both read from INSTANCE, whatever instance the method is
        // called on.
        TokenMappingConfig config = INSTANCE;
        KProperty propertyHandle = mappingProperties[1];
        TokenMappingConfig mappedConfig = null;
        if (config.isTokenMappingEnabled()) {
            String token = (String) mappedAppTokenPref.getValue(propertyHandle, config);
            // A zero-length stored token counts as absent: enabled with "abc" stored returns
            // "abc", while enabled with nothing stored, or disabled, falls back to defaultToken.
            if (token != null && token.length() > 0) {
                mappedConfig = this;
            }
        }
        if (mappedConfig != null) {
            String appToken = (String) mappedAppTokenPref.getValue(propertyHandle, config);
            if (appToken != null) {
                return appToken;
            }
        }
        return settings.AppConfig.getConfig().defaultToken;
    }
}
