/*
 * Checks app version conditions for announcements and formats log messages. It holds an app
 * version, a prefix and a log tag; validateAppVersion2 compares the stored first-seen value of the
 * app version with the condition number for greater_than and less_than, and passes any other
 * operator with the prefix to ConditionEvaluator. withPrefix and formatMessage put the prefix in
 * front of a string when one is set.
 */
package survey.announcements;

import app.dispatch4.ApplicationState;
import settings.PrefsHolder;

import android.content.SharedPreferences;

import app.targeting.PrimitiveTypeCondition;

import app.util.ConditionEvaluator;
import app.util.ErrorLogger;

import app.core3.SurveyPrefs;

public final class AnnouncementValidator {
    /**
     * Checked as a plain string by the manager's app_version conditions.
     */
    public String appVersion;
    /**
     * Null when absent; used as the user version in version conditions and put in front of
     * strings.
     */
    public String prefix;
    /** The log tag (the version argument, as a logger's tag). */
    public String tag;

    public AnnouncementValidator(String varsion, String prefix) {
        // A version longer than 23 characters is rejected, so 24 characters throw; a null version
        // throws at length().
        if (varsion.length() > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", varsion, 23));
        }
        appVersion = varsion;
        tag = varsion;
        // An empty prefix is stored as null, so the prefix helpers leave strings unchanged.
        this.prefix = prefix == null || prefix.length() <= 0 ? null : prefix;
    }

    public static void log(String s) {
        ErrorLogger.info("AnnouncementValidator", s);
    }

    public boolean validateAppVersion2(PrimitiveTypeCondition condition) {
        log("validateAppVersion(condition: " + condition + ")");
        String conditionOperator = condition.operator;
        String conditionValueAsString = condition.value;

        // A condition without an operator or a value never passes.
        if (conditionOperator == null || conditionValueAsString == null) {
            return false;
        }

        if (conditionOperator.equals("greater_than") || conditionOperator.equals("less_than")) {
            // "greater_than" or "less_than"
            try {
                // A non-numeric value is caught below and fails the condition.
                long conditionFirstSeen = Long.parseLong(conditionValueAsString);
                int defaultMode = SurveyPrefs.DEFAULT_VALUE;
                ApplicationState.getInstance();
                long deviceFirstSeen;
                SharedPreferences preferences;
                if (PrefsHolder.getInstance() != null
                        && (preferences = (SharedPreferences) PrefsHolder.getInstance().preferences) != null) {
                    // The stored first-seen value defaults to -1 when missing or when no
                    // preferences are available.
                    deviceFirstSeen = preferences.getLong("instabug_app_version_first_seen", -1L);
                } else {
                    deviceFirstSeen = -1L;
                }
                // -1 on either side fails; with condition 1000 and device 1500, greater_than
                // passes and less_than fails.
                if (conditionFirstSeen == -1 || deviceFirstSeen == -1) {
                    return false;
                }

                switch (conditionOperator) {
                    case "greater_than":
                        return deviceFirstSeen > conditionFirstSeen;
                    case "less_than":
                        return deviceFirstSeen < conditionFirstSeen;
                    default:
                        return false;
                }

            } catch (NumberFormatException exception) {
                // Not a number
                return false;
            }
        } else {
            // any other operator
            return ConditionEvaluator.evaluate(condition, prefix);
        }
    }

    /*
     * Utility method that adds prefix to the string if it exists
     * */
    public String withPrefix(String str) {
        // For prefix "v", "1.0" becomes "v1.0".
        return prefix == null ? str : prefix.concat(str);
    }

    /**
     * Leaves every field null; callers set appVersion and prefix directly afterwards.
     */
    public AnnouncementValidator() {
    }

    /** The message with the prefix in front, when there is one. */
    public String formatMessage(String message) {
        return prefix == null ? message : prefix.concat(message);
    }
}
