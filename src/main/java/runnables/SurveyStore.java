package runnables;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.db.manager.DatabaseSession;
import models.Survey;

/**
 * The surveys table (surveys_table): a survey row by survey_id; writers lock on this class
 * (runnables.MultiTaskRunnable kind 0 inserts, SurveyDeleteRunnable deletes).
 */
public final class SurveyStore {
    private SurveyStore() {
    }

    /** Inserts the survey, or replaces the row of the same id. */
    public static void insertSurvey(DatabaseSession session, Survey survey) {
        ContentValues values = new ContentValues();
        values.put("survey_id", survey.id);
        values.put("surveyTitle", survey.title);
        values.put("surveyType", survey.type);
        values.put("surveyState", String.valueOf(survey.status));
        values.put("surveyIsActive", survey.active ? 1 : 0);
        values.put("surveyIsCancelled", survey.cancelled ? 1 : 0);
        values.put("surveyTriggerEvent", "");
        session.insertWithOnConflict("surveys_table", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The survey of the cursor's current row (the columns insertSurvey writes). */
    public static Survey fromCursor(android.database.Cursor cursor) {
        Survey survey = new Survey();
        survey.id = cursor.getLong(cursor.getColumnIndexOrThrow("survey_id"));
        survey.title = cursor.getString(cursor.getColumnIndexOrThrow("surveyTitle"));
        survey.type = cursor.getInt(cursor.getColumnIndexOrThrow("surveyType"));
        survey.status = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("surveyState")));
        survey.active = cursor.getInt(cursor.getColumnIndexOrThrow("surveyIsActive")) == 1;
        survey.cancelled = cursor.getInt(cursor.getColumnIndexOrThrow("surveyIsCancelled")) == 1;
        return survey;
    }
}
