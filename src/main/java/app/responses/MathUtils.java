package app.responses;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import announcement.Announcement;
import announcement.AnnouncementStorage;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.lookup.ResponseLookup;
import app.util.ErrorLogger;
import response.SurveyResponse;

/**
 * As used by its caller (AnnouncementManager.onFetchSucceeded): the user's responses to
 * surveys (type 0) and announcements (type 1) kept in user_interaction, so that a response
 * outlives the stored survey or announcement it answers (rows keyed by survey_id, uuid and
 * action_on_type, as app.lookup.ResponseLookup reads them).
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The user's stored response to that survey or announcement: the user_interaction row, else
     * the response kept with the stored announcement; null when there is neither.
     */
    public static SurveyResponse getResponse(String uuid, int actionOnType, long targetId) {
        SurveyResponse response = null;
        try {
            createTable();
            response = ResponseLookup.find(uuid, actionOnType, targetId);
        } catch (RuntimeException e) {
            ErrorLogger.error("IBG-Surveys", "user interaction couldn't be read: " + e.getMessage());
        }
        if (response == null && actionOnType == 1) {
            Announcement stored = AnnouncementStorage.getById(targetId);
            response = stored == null ? null : stored.response;
        }
        if (response != null) {
            response.targetId = targetId;
            response.uuid = uuid;
            response.actionOnType = actionOnType;
        }
        return response;
    }

    /** Stores each response as its user_interaction row, replacing an older row of the same key. */
    public static synchronized void saveResponses(List<SurveyResponse> responses) {
        createTable();
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        session.beginTransaction();
        try {
            for (SurveyResponse response : responses) {
                String uuid = response.uuid == null ? "null" : response.uuid;
                String[] key = {String.valueOf(response.targetId), uuid, String.valueOf(response.actionOnType)};
                session.delete("user_interaction", "survey_id=? AND uuid=? AND action_on_type=?", key);
                ContentValues values = new ContentValues();
                values.put("survey_id", response.targetId);
                values.put("uuid", uuid);
                values.put("action_on_type", response.actionOnType);
                values.put("answered", response.answered ? 1 : 0);
                values.put("shown_at", response.lastShownAt);
                values.put("dismissed_at", response.timestamp);
                values.put("isCancelled", response.dismissCount);
                values.put("attemptCount", response.count);
                values.put("shouldShowAgain", response.showLater ? 1 : 0);
                values.put("sessionCounter", response.shownCount);
                session.insertWithOnConflict("user_interaction", values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            session.setTransactionSuccessful();
        } finally {
            session.endTransaction();
            session.close();
        }
    }

    private static void createTable() {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try {
            session.execSQL("CREATE TABLE IF NOT EXISTS user_interaction ( survey_id INTEGER, uuid TEXT, action_on_type INTEGER,"
                    + " answered INTEGER, shown_at INTEGER, dismissed_at INTEGER, isCancelled INTEGER, attemptCount INTEGER,"
                    + " eventIndex INTEGER, shouldShowAgain INTEGER, sessionCounter INTEGER, is_already_shown INTEGER, surveyTargeting TEXT )");
        } finally {
            session.close();
        }
    }
}
