/*
 * Runs one of two jobs on a raw list chosen by taskType. Type 0 writes every Survey in items
 * inside one database transaction. Any other type passes items to UploadService as a URI list. The
 * list is unchecked, so its elements must match the chosen type.
 */
package runnables;

import app.wrapper.AppContextProvider;

import java.util.List;

import app.upload.UploadService;
import app.db.manager.DatabaseSession;
import app.db.manager.DatabaseManager;
import models.Survey;

public final class BatchRunnable implements Runnable {

    public final int taskType;

    public final List items;

    public BatchRunnable(int taskType, List items) {

        this.taskType = taskType;

        this.items = items;

    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0: {
                List surveys = items;

                // Locks SurveyStore.class, the same monitor the single-survey insert and the
                // delete runnable use, so batch saves never interleave with them.
                synchronized (SurveyStore.class) {
                    DatabaseSession databaseSession = DatabaseManager.getInstance().openDatabase();
                    try {
                        databaseSession.beginTransaction();
                        for (Survey survey : (List<Survey>) surveys) {
                            SurveyStore.saveSurvey(databaseSession, survey);
                        }

                        // Reached only if every save returns. An exception skips it, so
                        // endTransaction ends the batch unsuccessfully, and the session is still
                        // closed.
                        databaseSession.setTransactionSuccessful();
                    } finally {
                        databaseSession.endTransaction();
                        databaseSession.close();
                    }
                }
                return;
            }

            default:
                List uriList = items;
                // Without an application context the upload is dropped silently.
                if (AppContextProvider.getContext() != null) {
                    UploadService.getInstance().upload(AppContextProvider.getContext(), uriList);
                }
                return;
        }
    }
}
