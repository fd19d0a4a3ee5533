package survey.announcements;

import app.targeting.PrimitiveTypeCondition;
import app.util.ConditionEvaluator;

/**
 * As used by its caller (AnnouncementManager.showFirstValidAnnouncement): an audience's
 * custom-attribute and user-event conditions against the user's stored attributes and logged
 * events (each condition compared by ConditionEvaluator.evaluate).
 */
public final class AudienceConditions {
    private AudienceConditions() {
    }

    /**
     * The audience's custom-attribute conditions (type = attribute key) against the user's stored
     * attributes, folded with the operator ("or", else "and"); true when there are none.
     */
    public static boolean evaluateCustomAttributes(String operator, java.util.List<PrimitiveTypeCondition> conditions) {
        android.content.SharedPreferences attributes = store.AttributeStoreProvider.get();
        return fold(operator, conditions, condition -> ConditionEvaluator.evaluate(condition,
                attributes == null || condition.type == null ? null : attributes.getString(condition.type, null)));
    }

    /**
     * The audience's user-event conditions (type = event name, value = a count) against how often
     * the user logged that event in this session, folded with the operator; true when there are none.
     */
    public static boolean evaluateUserEvents(String operator, java.util.List<PrimitiveTypeCondition> conditions) {
        return fold(operator, conditions, condition -> condition.type != null && ConditionEvaluator.evaluate(condition,
                String.valueOf(app.logs.EventOccurrenceStore.getInstance().countOccurrences(condition.type))));
    }

    /**
     * The audience's primitive-type conditions (type = a plain value of the device or user:
     * app_version, android_version, email, sessions_count) against that value, folded with the
     * operator; true when there are none. A type with no known value fails.
     */
    public static boolean evaluatePrimitiveTypes(String operator, java.util.List<PrimitiveTypeCondition> conditions) {
        return fold(operator, conditions, condition -> ConditionEvaluator.evaluate(condition, primitiveValue(condition.type)));
    }

    private static String primitiveValue(String type) {
        android.content.Context context = app.wrapper.AppContextProvider.getContext();
        switch (type == null ? "" : type) {
            case "app_version":
                return context == null ? null : app.clips.ui2.PackageInfoHelper.getPackageInfo(context).versionName;
            case "android_version":
                return String.valueOf(android.os.Build.VERSION.SDK_INT);
            case "email":
                return app.state.SessionState.getUserEmail();
            case "sessions_count":
                return String.valueOf(app.dispatch4.ApplicationState.getSessionsCount());
            default:
                return null;
        }
    }

    private static boolean fold(String operator, java.util.List<PrimitiveTypeCondition> conditions,
                                java.util.function.Predicate<PrimitiveTypeCondition> test) {
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }
        boolean any = "or".equals(operator);
        for (PrimitiveTypeCondition condition : conditions) {
            boolean valid = test.test(condition);
            if (any && valid) {
                return true;
            }
            if (!any && !valid) {
                return false;
            }
        }
        return !any;
    }
}
