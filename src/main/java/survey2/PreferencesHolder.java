/*
 * Holds one process-wide SafeLazy whose value comes from SurveyDatabaseFactory.instance, the
 * survey preferences or null.
 */
package survey2;

import instabug.util.SafeLazy;

public abstract class PreferencesHolder {

    public static final SafeLazy surveyDatabase;

    static {
        SurveyDatabaseFactory factory = SurveyDatabaseFactory.instance;
        SafeLazy lazy = new SafeLazy(factory, null);
        surveyDatabase = lazy;
    }
}
