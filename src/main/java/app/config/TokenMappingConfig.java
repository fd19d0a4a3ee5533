package app.config;

import logging.ErrorLogger;

import runtime.PropertyDelegate;
import runtime.PropertyReflection;

import kotlin.reflect.KProperty;

import com.google.android.gms.internal.measurement.ExceptionFormatter;

import prefs.PrefFactory;

import instabug.prefs.PreferenceKey;

public final class TokenMappingConfig {
    public static final KProperty[] mappingProperties = {
            new PropertyDelegate(TokenMappingConfig.class, "isTokenMappingEnabled", "isTokenMappingEnabled()Z", 0),
            ExceptionFormatter.createProperty(PropertyReflection.INSTANCE, TokenMappingConfig.class, "mappedAppToken", "getMappedAppToken()Ljava/lang/String;", 0)};

    public static final TokenMappingConfig INSTANCE = new TokenMappingConfig();

    /**
     * Defaults to false, so mapping stays off until the preference has been written.
     */
    public static final PreferenceKey tokenMappingEnabledPref = PrefFactory.create(Boolean.FALSE, "ib_is_token_mapping_enabled");
    /**
     * Defaults to the empty string, which resolveAppToken treats the same as no stored token.
     */
    public static final PreferenceKey mappedAppTokenPref = PrefFactory.create("", "ib_mapped_app_token");

    public final boolean isTokenMappingEnabled() {
        KProperty propertyHandle = mappingProperties[0];
        return (Boolean) tokenMappingEnabledPref.getValue(propertyHandle, this);
    }

    /** Returns the mapped app token when mapping is enabled and a token is stored, else the configured token. */
    public final String resolveAppToken() {
        // Reads through the singleton, not this, so every instance resolves to the same stored
        // values.
        TokenMappingConfig config = INSTANCE;
        KProperty propertyHandle = mappingProperties[1];
        TokenMappingConfig mappedConfig = null;
        if (config.isTokenMappingEnabled()) {
            String token = (String) mappedAppTokenPref.getValue(propertyHandle, config);
            // An empty stored token counts as absent and falls through to the configured token.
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
        // Fallback when mapping is off or the mapped token is null or empty.
        return ErrorLogger.getInstance().token;
    }
}
