/*
 * Background task that runs one user-session action, chosen by kind, against the uuid it was built
 * with. Kinds 1 and 2 write login state into the SharedPreferences held by PrefsHolder. Kind 1
 * marks the user logged in and saves uuid as ib_md5_uuid; kind 2 logs out, resetting the session
 * count, saving uuid as ib_uuid and clearing identity. Kinds 3 and 4 copy what the local database
 * holds for the anonymous user, event counts and attributes, onto uuid. Kind 0 and the default
 * branch rewrite uuid's cached RequestError or add its errorType to the stored session count.
 */
package app.background;

import app.dispatch4.ApplicationState;
import state.PrefsHolder;

import attributes.SessionAttributes;

import app.telemetry.RequestError;
import app.telemetry.UserAttribute;

import app.util.AttributeValidator;
import app.util.ErrorLogger;
import app.util.EventLogger;
import app.util.SessionReporter;

import cache.CacheStore;

import com.google.android.gms.internal.measurement.N2_2;

import app.db.manager.DatabaseManager;

import errors.CoreLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import pool.MapPool;

import services.ServiceLocator;

import app.state.SessionState;

import app.db.manager.DatabaseSession;

import android.content.SharedPreferences;
import android.database.Cursor;

public final class UserSessionTask
        implements Task {

    /**
     * Serves as the CacheStore key in kind 0 and the default branch, as the preference value in
     * kinds 1 and 2, and as the new owner of copied anonymous data in kinds 3 and 4.
     */
    public final String uuid;
    /**
     * Selects the branch in run: 0 to 4 have their own cases and every other value falls to the
     * default branch.
     */
    public final int kind;

    public UserSessionTask(final String uuid, final int kind) {
        this.kind = kind;
        this.uuid = uuid;
    }

    /**
     * Moves the attributes stored for the anonymous user to the user with this task's uuid.
     */
    private void syncAnonymousUser() {
        // Creates the shared SessionState instance on first use, before it is read.
        if (SessionState.instance == null) {
            SessionState.instance =
                    new SessionState();
        }

        final SessionState sessionState = SessionState.instance;
        final String uuid = this.uuid;
        final DatabaseSession database =
                DatabaseManager.getInstance().openSession();
        // Reads all columns of rows flagged is_anonymous = 1; a null cursor skips reading and
        // leaves the list empty.
        final Cursor cursor =
                database.query(
                        "user_attributes_table",
                        null,
                        "is_anonymous=? ",
                        new String[] {"1"},
                        null);
        List<UserAttribute> list;

        if (cursor != null) {
            // Indexes are resolved once from the column names, then reused for every row.
            final int columnValueIndex =
                    cursor.getColumnIndex("value");
            final int columnKeyIndex =
                    cursor.getColumnIndex("key");
            final int columnUuidIndex =
                    cursor.getColumnIndex("uuid");
            final int columnTypeIndex =
                    cursor.getColumnIndex("type");

            try {
                final ArrayList<UserAttribute> arrayList =
                        new ArrayList<>();
                list = arrayList;

                // An empty result makes moveToFirst return false, so the list stays empty and
                // nothing is inserted below.
                if (cursor.moveToFirst()) {
                    do {
                        final String value =
                                cursor.getString(columnValueIndex);
                        final String key =
                                cursor.getString(columnKeyIndex);
                        final String userUuid =
                                cursor.getString(columnUuidIndex);
                        final int type =
                                cursor.getInt(columnTypeIndex);

                        // Rows of type 1 are kept without validation; rows of other types are kept
                        // only when AttributeValidator accepts the key and value.
                        if (type == 1
                                || AttributeValidator.isValidUserAttribute(
                                key, value)) {
                            arrayList.add(
                                    new UserAttribute(
                                            key,
                                            value,
                                            userUuid,
                                            true,
                                            type));
                        }
                    }
                    while (cursor.moveToNext());
                }
            } catch (final Exception ex) {
                // Any read failure discards the rows collected so far and continues with an empty
                // list, so no attributes are moved.
                CoreLogger.logError(
                        "an exception has occurred while "
                                + "retrieving user attributes: "
                                + ex.getMessage(),
                        "IBG-Core",
                        ex);
                list =
                        Collections.emptyList();
            } finally {
                // Cursor and session are closed on both the success and failure paths before the
                // copy below starts.
                cursor.close();
                database.close();
            }
        } else {
            database.close();
            list =
                    Collections.emptyList();
        }

        // With no anonymous attributes, the pooled map is never acquired and insertAll is not
        // called.
        if (!list.isEmpty()) {
            final HashMap<String, String> hashMap =
                    (HashMap)
                            MapPool.acquire();

            // Puts follow cursor order, so a repeated key keeps the later row's value: rows (plan,
            // free) then (plan, pro) leave plan=pro.
            for (final UserAttribute userAttribute : list) {
                hashMap.put(userAttribute.key, userAttribute.value);
            }

            final ArrayList<UserAttribute> arrayList2 =
                    new ArrayList<>();

            // Each entry becomes a new attribute owned by this task's uuid, with false as its
            // fourth argument and type 0, so the type of the anonymous row is not carried over.
            for (final Map.Entry entry :
                    hashMap.entrySet()) {
                arrayList2.add(
                        new UserAttribute(
                                (String) entry.getKey(),
                                (String) entry.getValue(),
                                uuid,
                                false,
                                0));
            }

            SessionAttributes.insertAll(arrayList2);
            // The map goes back to the pool only after insertAll has consumed the list built from
            // it.
            MapPool.release();
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 refreshes the ServiceLocator instance, then rewrites uuid's cached
                // RequestError, keeping its errorType (0 if none) and setting the last value to
                // 0L.
                ServiceLocator.getInstance().refresh();
                final RequestError cached = CacheStore.get(uuid);
                CacheStore.put(
                        new RequestError(
                                uuid,
                                cached != null
                                        ? cached.errorType
                                        : 0,
                                0L));
                return;
            }
            case 1: {
                // The logged-out flag is written only when N2_2.r() returns non-null and
                // PrefsHolder has prefs.
                if (N2_2.r() != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the task does not wait for storage.
                        prefs
                                .edit()
                                .putBoolean(
                                        "ib_is_user_logged_out",
                                        false)
                                .apply();
                    }
                }

                ApplicationState.getInstance();
                final String uuid = this.uuid;
                // Unlike the flag above, the uuid write is gated by a PrefsHolder instance check
                // rather than by N2_2.r().
                if (PrefsHolder.getInstance() != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        prefs
                                .edit()
                                .putString(
                                        "ib_md5_uuid",
                                        uuid)
                                .apply();
                    }
                }
                return;
            }
            case 2: {
                // Logout sequence: reset the session count to 0, set the logged-out flag, save
                // uuid as ib_uuid, then drop ib_md5_uuid.
                if (N2_2.r() != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        prefs
                                .edit()
                                .putInt("ib_sessions_count", 0)
                                .apply();
                    }
                }

                if (N2_2.r() != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        prefs
                                .edit()
                                .putBoolean(
                                        "ib_is_user_logged_out",
                                        true)
                                .apply();
                    }
                }

                final PrefsHolder prefsHolder =
                        PrefsHolder.getInstance();
                final String uuid2 = this.uuid;
                if (prefsHolder != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        prefs
                                .edit()
                                .putString(
                                        "ib_uuid",
                                        uuid2)
                                .apply();
                    }
                }

                if (N2_2.r() != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        // Putting a null string removes the ib_md5_uuid entry, so the identifier
                        // that kind 1 saves at login does not remain.
                        prefs
                                .edit()
                                .putString(
                                        "ib_md5_uuid",
                                        null)
                                .apply();
                    }
                }

                // Identity is cleared after the preference writes: identifier and label become
                // empty, the app is marked unidentified and stored user data is cleared.
                SessionState.setUserIdentifier("");
                SessionState.setUserLabel("");
                ApplicationState.getInstance();
                ApplicationState.setIdentified(false);
                SessionState.clearUserData();
                ApplicationState.getInstance();
                // Reports the sessions count read at this point, after the reset above, together
                // with the uuid saved as ib_uuid.
                SessionReporter.report(ApplicationState.getSessionsCount(), uuid2);
                return;
            }
            case 3: {
                // Kind 3 copies the per-event logging counts recorded for the anonymous user onto
                // uuid.
                final String uuid = this.uuid;
                final DatabaseSession database =
                        DatabaseManager.getInstance().openSession();
                final HashMap<String, Integer> hashMap =
                        new HashMap<>();
                Cursor cursor = null;

                try {
                    cursor =
                            database.query(
                                    "user_events_logs",
                                    new String[] {
                                            "event_identifier", "event_logging_count"
                                    },
                                    "is_anonymous = ? ",
                                    new String[] {"1"},
                                    null);

                    // Empty results skip the loop; moveToNext from the cursor's start position,
                    // before the first row, visits every row.
                    if (cursor != null
                            && cursor.getCount() > 0) {
                        final int columnIndex =
                                cursor.getColumnIndex("event_identifier");
                        final int columnIndex2 =
                                cursor.getColumnIndex("event_logging_count");

                        while (cursor.moveToNext()) {
                            // A repeated event_identifier keeps the count of the later row.
                            hashMap.put(
                                    cursor.getString(columnIndex),
                                    cursor.getInt(columnIndex2));
                        }
                    }
                } catch (Exception exception) {
                    // The error goes to both loggers; counts read before the failure stay in the
                    // map and are still copied below.
                    final String message =
                            "Retrieving anonymous user events"
                                    + " failed due to: ";
                    ErrorLogger.error(
                            "IBG-Core",
                            message + exception.getMessage());
                    Logger2.log(
                            0,
                            message + exception.getMessage(),
                            exception);
                } finally {
                    // The cursor is still null when the query itself threw, hence the check before
                    // closing.
                    if (cursor != null) {
                        cursor.close();
                    }

                    database.close();
                }

                final Iterator iterator =
                        hashMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    final Map.Entry entry =
                            (Map.Entry) iterator.next();
                    final String eventKey =
                            (String) entry.getKey();
                    final int intValue =
                            (int) entry.getValue();

                    // Only events that uuid has not logged yet are copied, so existing counts for
                    // uuid are neither replaced nor added to. For example, anonymous open=3 with
                    // uuid already having open leaves open untouched. The last argument is true
                    // while the session is not identified.
                    if (!EventLogger.hasEvent(eventKey, uuid)) {
                        EventLogger.logEvent(
                                intValue,
                                eventKey,
                                uuid,
                                !SessionState.isIdentified());
                    }
                }

                // Called once after the loop, following every logEvent call.
                EventLogger.commit();
                return;
            }
            case 4: {
                syncAnonymousUser();
                return;
            }
            default: {
                // Default branch: adds the cached errorType for uuid to the current sessions
                // count. For example, errorType 2 and 5 sessions give n = 7, which is passed to
                // SessionReporter.update and stored as ib_sessions_count.
                ApplicationState.getInstance();
                final int sessionsCount =
                        ApplicationState.getSessionsCount();
                final String uuid3 = this.uuid;
                final RequestError cached = CacheStore.get(uuid3);
                final int n =
                        (cached != null
                                ? cached.errorType
                                : 0)
                                + sessionsCount;
                SessionReporter.update(n, uuid3);
                ApplicationState.getInstance();

                // This write is gated only by the PrefsHolder instance and its prefs, not by
                // N2_2.r() as in kind 2.
                if (PrefsHolder.getInstance() != null) {
                    final SharedPreferences prefs =
                            (SharedPreferences) PrefsHolder.getInstance().prefs;
                    if (prefs != null) {
                        prefs
                                .edit()
                                .putInt("ib_sessions_count", n)
                                .apply();
                    }
                }
            }
        }
    }
}
