package app.util;

import app.targeting.PrimitiveTypeCondition;

/**
 * Evaluates audience conditions against the device's or user's actual values.
 */
public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    /**
     * Compares actual with the condition's value by its operator: equal / not_equal (exact),
     * contains / not_contains (substring), greater_than / less_than (numbers when both parse,
     * otherwise lexicographic). A missing operator, value or actual value fails; an unknown
     * operator fails.
     */
    public static boolean evaluate(PrimitiveTypeCondition condition, String actual) {
        if (condition == null || condition.operator == null || condition.value == null || actual == null) {
            return false;
        }
        String expected = condition.value;
        switch (condition.operator) {
            case "equal":
                return actual.equals(expected);
            case "not_equal":
                return !actual.equals(expected);
            case "contains":
                return actual.contains(expected);
            case "not_contains":
                return !actual.contains(expected);
            case "greater_than":
                return compare(actual, expected) > 0;
            case "less_than":
                return compare(actual, expected) < 0;
            default:
                return false;
        }
    }

    private static int compare(String actual, String expected) {
        try {
            return Double.compare(Double.parseDouble(actual), Double.parseDouble(expected));
        } catch (NumberFormatException notNumbers) {
            return actual.compareTo(expected);
        }
    }
}
