package fh;

import java.util.List;

import app.utils.BitmapUtils;

/**
 * A surveys-store write: kind 0 stores each survey of the list in the surveys
 * cache, in place of the cached survey with the same id.
 */
public final class SurveysCacheUpdate implements Runnable {
    public final int kind;
    public final List surveys;

    public SurveysCacheUpdate(int kind, List surveys) {
        this.kind = kind;
        this.surveys = surveys;
    }

    @Override
    public void run() {
        BitmapUtils.updateAll((List<models.Survey>) surveys);
    }
}
