package app.util;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.ResultKt;

/**
 * Helpers for Kotlin's Result values as Java sees them (a failure is a boxed Result.Failure, a
 * success the value itself), and for turning bitmaps into map marker icons.
 */
public final class ResultHelper {

    private ResultHelper() {
    }

    /** The failed result that carries the given exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        return createFailure(exception);
    }

    public static Object resultOf(Throwable exception) {
        return createFailure(exception);
    }

    public static Object wrapFailure(Throwable exception) {
        return createFailure(exception);
    }

    /** Catches what a runCatching block threw: the failure is kept as a result, not rethrown. */
    public static Object report(Throwable exception) {
        return createFailure(exception);
    }

    /** Rethrows the exception of a failed result; a successful result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A map marker icon drawn from the bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static BitmapDescriptor toIcon(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    public static BitmapDescriptor bitmapDescriptorOf(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    public static BitmapDescriptor wrapBitmap(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    /**
     * The value of a result, or defaultValue for a failure, whose exception is logged after the
     * message.
     */
    public static Object getOrLog(Object result, Object defaultValue, String message) {
        Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (failure == null) {
            return result;
        }
        ErrorLogger.error("IBG-Core", message + failure.getMessage(), failure);
        return defaultValue;
    }

    /** The incidents recorded for the given sessions (the analytics incident store), session by session. */
    public static java.util.List querySessionIncidents(java.util.List sessionIds) {
        app.session.incident.IncidentStore store = app.di.ServiceLocator.getAnalyticsDb();
        java.util.List incidents = new java.util.ArrayList();
        for (Object sessionId : sessionIds) {
            incidents.addAll(store.forSession((String) sessionId));
        }
        return incidents;
    }
}
