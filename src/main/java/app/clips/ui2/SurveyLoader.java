/*
 * Fetches the survey list by running a task on the executor named surveys-db-executor, replacing a
 * null result with an empty ArrayList.
 */
package app.clips.ui2;

import app.concurrent2.IoExecutor;
import surveys.ConditionalPropertyParcel;
import java.util.ArrayList;
import java.util.List;

public abstract class SurveyLoader {
    public static List loadSurveys() {
        List list = (List)IoExecutor.forName("surveys-db-executor").execute(new ConditionalPropertyParcel(3));
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }
}
