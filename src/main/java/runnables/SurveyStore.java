package runnables;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.db.manager.DatabaseSession;
import models.Survey;

/**
 * The surveys table (surveys_table): a survey row by survey_id, its state the response's sync
 * status (SurveyStatus); writers lock on this class (runnables.MultiTaskRunnable kind 0 and
 * BatchRunnable kind 0 insert or replace, SurveyDeleteRunnable deletes).
 */
public final class SurveyStore {
    private SurveyStore() {
    }

    /** The table, created with the SDK database (app.db.manager.DatabaseHelper). */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY, surveyTitle TEXT,"
            + " surveyType INTEGER, surveyState TEXT, surveyIsActive INTEGER, surveyIsCancelled INTEGER, surveyTriggerEvent TEXT )";

    /** Inserts the survey, or replaces the row of the same id. */
    public static void insertSurvey(DatabaseSession session, Survey survey) {
        ContentValues values = new ContentValues();
        values.put("survey_id", survey.id);
        values.put("surveyTitle", survey.title);
        values.put("surveyType", survey.type);
        values.put("surveyState", String.valueOf(survey.response.status));
        values.put("surveyIsActive", survey.active ? 1 : 0);
        values.put("surveyIsCancelled", survey.cancelled ? 1 : 0);
        values.put("surveyTriggerEvent", "");
        session.insertWithOnConflict("surveys_table", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void saveSurvey(DatabaseSession session, Survey survey) {
        insertSurvey(session, survey);
    }

    /** The survey of the cursor's current row (the columns insertSurvey writes). */
    public static Survey fromCursor(android.database.Cursor cursor) {
        Survey survey = new Survey();
        survey.id = cursor.getLong(cursor.getColumnIndexOrThrow("survey_id"));
        survey.title = cursor.getString(cursor.getColumnIndexOrThrow("surveyTitle"));
        survey.type = cursor.getInt(cursor.getColumnIndexOrThrow("surveyType"));
        survey.response.status = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("surveyState")));
        survey.active = cursor.getInt(cursor.getColumnIndexOrThrow("surveyIsActive")) == 1;
        survey.cancelled = cursor.getInt(cursor.getColumnIndexOrThrow("surveyIsCancelled")) == 1;
        return survey;
    }

    /**
     * Takes a screen out of the fragment tracking (app.chat.sync's screen trackers, when its
     * fragment or activity goes): its child screens first, then its own tracker leaves its
     * fragment manager.
     */
    public static void detach(app.chat.sync.ScreenBase screen) {
        for (Object child : screen.getAll()) {
            if (child instanceof app.chat.sync.ScreenBase) {
                detach((app.chat.sync.ScreenBase) child);
            }
        }
        androidx.fragment.app.FragmentManager fragmentManager = screen.getView();
        if (fragmentManager != null && screen.listener != null) {
            fragmentManager.unregisterFragmentLifecycleCallbacks(screen.listener);
        }
    }
}
