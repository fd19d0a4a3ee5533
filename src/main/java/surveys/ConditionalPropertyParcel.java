package surveys;

import android.database.Cursor;

import app.db.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import models.Survey;
import runnables.SurveyStore;

/**
 * A read of the surveys' store, run on the surveys' database executor (app.clips.ui2.SurveyLoader):
 * kind 3, every survey stored in the surveys table.
 */
public final class ConditionalPropertyParcel implements Callable {
    public final int kind;

    public ConditionalPropertyParcel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        List<Survey> surveys = new ArrayList<>();
        Cursor cursor = DatabaseManager.getInstance().openDatabase().query("surveys_table", null, null, null, null);
        if (cursor == null) {
            return surveys;
        }
        try {
            while (cursor.moveToNext()) {
                surveys.add(SurveyStore.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return surveys;
    }
}
