package app.feed.discounts;

/** Tells whether the app has used up its surveys (app.feed.discounts.SurveyUsageChecker). */
public interface IntEncoding {
    boolean isSurveyUsageExceeded();
}
