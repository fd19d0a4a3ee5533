/*
 * Deletes the surveys_table row whose survey_id matches the given id. It runs in its own
 * transaction while holding the SurveyStore.class lock shared with the other survey writers.
 */
package runnables;

import app.db.manager.DatabaseSession;
import app.db.manager.DatabaseManager;

public final class SurveyDeleteRunnable implements Runnable {

    public final long surveyId;

    public SurveyDeleteRunnable(long surveyId) {

        this.surveyId = surveyId;

    }

    @Override
    public final void run() {
        long id = surveyId;

        synchronized (SurveyStore.class) {
            DatabaseSession databaseSession = DatabaseManager.getInstance().openDatabase();
            // The id is bound as a string argument. An id with no matching row deletes nothing,
            // and the transaction still commits.
            String[] strings = new String[]{String.valueOf(id)};
            databaseSession.beginTransaction();
            try {
                databaseSession.delete("surveys_table", "survey_id=? ", strings);
                databaseSession.setTransactionSuccessful();
            } finally {
                databaseSession.endTransaction();
                databaseSession.close();
            }
        }
    }
}
