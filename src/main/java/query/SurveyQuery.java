package query;

import java.util.concurrent.Callable;

/**
 * Loads one survey by id from the surveys store (kind 2: with its answers), on the surveys'
 * database executor; null when there is none.
 */
public final class SurveyQuery implements Callable {
    /** Looks a survey up by id and kind; set by the surveys store once it is open. */
    public interface Source {
        Object find(long surveyId, int kind);
    }

    public static volatile Source source;

    public final long surveyId;
    public final int kind;

    public SurveyQuery(long surveyId, int kind) {
        this.surveyId = surveyId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Source current = source;
        return current == null ? null : current.find(surveyId, kind);
    }
}
