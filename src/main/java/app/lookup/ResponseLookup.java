package app.lookup;

import android.database.Cursor;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import response.SurveyResponse;

/**
 * As used by its caller (app.chat.sync.Callback task 12): the stored interaction of one user
 * with one survey or announcement (user_interaction, keyed by survey_id, uuid and action_on_type,
 * the columns app.surveys.SurveyUtils writes).
 */
public final class ResponseLookup {
    private ResponseLookup() {
    }

    /** The user's response to that survey (type 0) or announcement (type 1); null if none is stored. */
    public static SurveyResponse find(String uuid, int actionOnType, long surveyId) {
        DatabaseSession session = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = session.query("user_interaction",
                new String[]{"answered", "shown_at", "dismissed_at", "isCancelled", "attemptCount", "shouldShowAgain", "sessionCounter"},
                "survey_id=? AND uuid=? AND action_on_type=?",
                new String[]{String.valueOf(surveyId), uuid == null ? "null" : uuid, String.valueOf(actionOnType)}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            SurveyResponse response = new SurveyResponse();
            response.answered = cursor.getInt(0) == 1;
            response.lastShownAt = cursor.getLong(1);
            response.timestamp = cursor.getLong(2);
            response.dismissCount = cursor.getInt(3);
            response.count = cursor.getInt(4);
            response.showLater = cursor.getInt(5) == 1;
            response.shownCount = cursor.getInt(6);
            return response;
        } finally {
            session.close();
        }
    }
}
