/*
 * Holds the two default sanitization keywords that the preference settings fall back to.
 */
package app.privacy;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SanitizationKeywords {
    public static final Set defaultSanitizationKeywords = SetsKt.setOf(new String[]{"application_token", "uuid"});
}
