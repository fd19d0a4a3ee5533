/*
 * Binary operator for reducing encoded key=value parts into one query string; andThen only
 * forwards to the default.
 */
package com.torlarel.app.activity;



import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * Joins two query-string parts with {@code &}.
 */
public final class QueryJoinOperator implements BinaryOperator {

    // ---- Behavior ----

    public final BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        int i = NavigationBaseActivity.DEFAULT_INDEX;
        // Example: "a=1" and "b=2" give "a=1&b=2"; no encoding is added here.
        return str + "&" + str2;
    }
}
