package app.privacy;

import java.util.Set;

import collections.z_2;

public abstract class SanitizationKeywords {
    /**
     * Keys used for sanitization when no stored keyword set exists.
     */
    public static final Set defaultSanitizationKeywords = z_2.c(new String[]{"application_token", "uuid"});
}
