/*
 * Computes the great-circle distance between two Locations with the haversine formula and formats
 * it as miles. Separately, builds a UserInfo from the session user, a stored users-page flag, the
 * recorded events as JSON and the user attributes as JSON. It substitutes "[]" when events fail to
 * serialize and "{}" when no attributes exist.
 */
package app.util;

import android.content.SharedPreferences;
import android.location.Location;

import app.dispatch4.PrefsHolder;
import app.logs.EventOccurrenceStore;
import app.media2.Logger2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import collections.ListUtils;
import app.dispatch4.ApplicationState;
import com.instabug.survey.UserEventsSerializer;
import compose.ComposeFunctions;
import functions.MapTransform;
import json.AttributesJson;
import model.UserInfo;
import app.result.ResultUnwrapper;
import sessions.SessionStateResolver;
import store.AttributeStoreProvider;
import userattrs.UserAttributesHolder;
import app.state.SessionState;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DistanceFormatter {
    public static final float distanceMeters(Location from, Location to) {
        float distance;

        try {
            // Both deltas are in radians, and the cosines below use each point's own latitude in
            // radians.
            double latDelta = Math.toRadians(to.getLatitude() - from.getLatitude());
            double lonDelta = Math.toRadians(to.getLongitude() - from.getLongitude());
            double two = 2;
            double haversine = (
                    Math.sin(latDelta / two) * Math.sin(latDelta / two))
                    + (Math.cos(Math.toRadians(from.getLatitude())) * Math.cos(Math.toRadians(to.getLatitude())) * Math.sin(lonDelta / two) * Math.sin(lonDelta / two)
            );

            // Earth radius in meters
            distance = (float) (two * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * 6371000);
        } catch (Exception unused) {
            // Any exception, for instance from a null Location, yields 0 meters, the same result
            // as two identical points.
            distance = 0.0f;
        }

        return distance;
    }

    public static final String distanceMiles(Location from, Location to) {
        NumberFormat nf = NumberFormat.getNumberInstance();

        // Always exactly one fraction digit, formatted for the default locale; 2414.016 m is 1.5
        // miles and shows as "1.5 mi" in an English locale.
        nf.setMinimumFractionDigits(1);
        nf.setMaximumFractionDigits(1);
        double dist = distanceMeters(from, to) / 1609.344;

        return ComposeFunctions.concat(nf.format(dist), " mi");
    }

    public static String format(Location from, Location to) {
        // Gives the same result as formatDistance; both only delegate to distanceMiles.
        return distanceMiles(from, to);
    }

    public static String formatDistance(Location from, Location to) {
        return distanceMiles(from, to);
    }

    public static UserInfo createSessionInfo(SessionStateResolver sessionStateResolver) {
        String userId = SessionState.getUserId();
        String userName = SessionState.getUserName();
        String userEmail = SessionState.getUserEmail();
        boolean isUsersPageEnabled = false;

        // The flag is read only when an application state exists and the primary preferences are
        // non-null; otherwise it stays false.
        if (ApplicationState.current() != null) {
            SharedPreferences prefs = (SharedPreferences) PrefsHolder.getInstance().primary;
            isUsersPageEnabled = prefs != null ? prefs.getBoolean("ib_is_users_page_enabled", false) : false;
        }

        CopyOnWriteArrayList events = EventOccurrenceStore.getInstance().events;
        Intrinsics.checkNotNullExpressionValue(events, "getInstance()\n            .userEvents");
        List eventList = ListUtils.toList(events);
        Object eventsJson;

        // eventsJson holds either the serialized string or a Kotlin Result failure that wraps the
        // thrown error, which ResultUnwrapper.exceptionOrNull tells apart below.
        try {
            eventsJson = UserEventsSerializer.toJsonArray(eventList).toString();
        } catch (Throwable t) {
            eventsJson = ResultKt.createFailure(t);
        }

        Throwable error = ResultUnwrapper.exceptionOrNull(eventsJson);
        if (error != null) {
            String message = ErrorMessages.withCause("parsing user events got error: ", error);
            Logger2.reportNonFatal(0, message, error);
            ErrorLogger.logError("IBG-Core", message, error);
        }

        // Replacing a failure with "[]" makes the String cast in the final constructor call
        // succeed.
        if (ResultUnwrapper.exceptionOrNull(eventsJson) != null) {
            eventsJson = "[]";
        }

        UserAttributesHolder holder = UserAttributesHolder.from(AttributeStoreProvider.get());
        // The transformed map is written back into holder.attributes before it is read here, and
        // the cast requires the transform to return a HashMap.
        HashMap attributes = (HashMap) (holder.attributes = new MapTransform(19).applyTo(holder.attributes));
        boolean empty = attributes.isEmpty();
        String attributesText = null;
        // An empty map is handled like no attributes at all, so both become "{}"; a non-empty map
        // is rendered by AttributesJson.toString.
        if (empty) {
            attributes = null;
        }
        AttributesJson json;
        if (attributes != null) {
            json = new AttributesJson();
            json.values = attributes;
        } else {
            json = null;
        }
        if (json != null) {
            attributesText = json.toString();
        }
        String attributesJson = attributesText == null ? "{}" : attributesText;

        return new UserInfo(userId, userName, userEmail, attributesJson, isUsersPageEnabled, (String) eventsJson);
    }
}
