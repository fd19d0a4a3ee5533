package app.wrapper;

/**
 * As used by its caller (app.survey3.SurveyDialogClickListener, the app-rating survey's "rate"
 * before it opens the store): the SDK call "Instabug.willRedirectToStore" with the time (ms) of
 * the redirect, which it keeps as the last redirect to the store.
 */
public final class LastUploadTimeReader implements Runnable {
    public static volatile long lastRedirectToStoreMillis;
    public final long timeMillis;

    public LastUploadTimeReader(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        lastRedirectToStoreMillis = timeMillis;
    }
}
