package com.google.android.gms.internal.measurement;

import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.util.ErrorLogger;

/**
 * Small static helpers that the shrinker gathered here from all over the app and the SDK: string
 * building, list access, layout inflation, a table rebuild and database error logging.
 */
public final class N2_2 {

    private N2_2() {
    }

    /**
     * Finishes the failure message (prefix + the exception's message), logs it with the
     * exception, and starts the builder of the follow-up message with the given text.
     */
    public static StringBuilder A(Throwable exception, StringBuilder message, Throwable cause, int errorType, String next) {
        I(exception, message, cause, errorType);
        return new StringBuilder(next);
    }

    /** The same as {@link #A}, used where the failure is an OutOfMemoryError. */
    public static StringBuilder B(Throwable exception, StringBuilder message, Throwable cause, int errorType, String next) {
        return A(exception, message, cause, errorType, next);
    }

    /** Finishes the failure message (prefix + the exception's message) and logs it. */
    public static void I(Throwable exception, StringBuilder message, Throwable cause, int errorType) {
        message.append(exception.getMessage());
        ErrorLogger.logError(ErrorLogger.DEFAULT_TAG, message.toString(), cause);
    }

    /**
     * The reference to a delegated property of the class (name and JVM getter signature), as the
     * delegates get it; the first argument is the reflection factory the callers hold.
     */
    public static Ij.e_2 s(Object reflectionFactory, Class owner, String name, String signature, int flags) {
        return (Ij.e_2) Reflection.mutableProperty1(new propertyrefs.MutablePropertyDelegate(owner, name, signature, flags));
    }

    public static String C(String first, String second, String third) {
        return first + second + third;
    }

    /** Rebuilds a table: creates the new one, copies the rows, drops the old one, renames. */
    public static void E(SQLiteDatabase db, String create, String copy, String drop, String rename) {
        db.execSQL(create);
        db.execSQL(copy);
        db.execSQL(drop);
        db.execSQL(rename);
    }

    /** One step of a generated hashCode: (hash + the value's hash) * multiplier. */
    public static int q(int hash, Object value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static View u(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** The element that many places from the end of the list (1 is the last). */
    public static Object v(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    public static String w(int first, int second, String before, String between) {
        return before + first + between + second;
    }

    public static String x(int value, String prefix) {
        return prefix + value;
    }

    public static String z(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Whether the feature's route is the given one, ignoring case (a null route matches nothing). */
    public static boolean J(com.torlarel.app.model.Feature feature, String route) {
        String featureRoute = feature.getRoute();
        return featureRoute != null && featureRoute.equalsIgnoreCase(route);
    }

    /** Modifier.weight(weight) inside a Row (fill = true): the order screens' row cells. */
    public static androidx.compose.ui.Modifier K(float weight) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, true);
    }

    /** modifier.weight(1f) inside a Column (fill = true): the order basket's list below the toolbar. */
    public static androidx.compose.ui.Modifier L(Object modifier) {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight((androidx.compose.ui.Modifier) helpers.Boxed.real(modifier), 1.0F, true);
    }

    /** The SDK's application context, or null before the SDK has one. */
    public static android.content.Context r() {
        return app.wrapper.AppContextProvider.getContext();
    }

    /**
     * The task guarded so that an error it throws is logged instead of ending the thread it runs
     * on (SwitchClickListener kind 1 queues its screenshot request this way).
     */
    public static Runnable m(Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                ErrorLogger.logError("IBG-Core", "Screenshot request failed", e);
            }
        };
    }

    /** The bug reporting disclaimer's holder (instabug.util.AttachmentMarkTask sets its text). */
    public static app.callbacks.DisclaimerHolder t() {
        return app.callbacks.DisclaimerHolder.getInstance();
    }
}
