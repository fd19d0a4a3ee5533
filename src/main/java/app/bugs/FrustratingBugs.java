/*
 * A singleton bug filter for bugs of type "Frustrating experience" whose
 * backend_frustrating_experience_id is not the text "null". queryBugs passes c_2.q a
 * two-placeholder selection with two arguments, and onSync records the "proactive_bugs_sent" event
 * each time it runs.
 */
package app.bugs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.events.EventLogger;
import app.data.SqlQueryArg;
import app.util.BugRepositoryLocator;

public final class FrustratingBugs extends BugFilter {

    public static final FrustratingBugs instance = new FrustratingBugs();

    @Override
    public final List queryBugs(Context context) {
        com.google.android.material.datepicker.c_2 bugsDb = (com.google.android.material.datepicker.c_2) BugRepositoryLocator.getRepository();

        ArrayList params = new ArrayList();
        params.add(new SqlQueryArg("Frustrating experience", false));
        // This is the four-letter text "null", not a Java null, bound to the second placeholder;
        // arguments fill placeholders in list order.
        params.add(new SqlQueryArg("null", false));

        return com.google.android.material.datepicker.c_2.q(context,
                "type = ? and backend_frustrating_experience_id != ?",
                params
        );
    }

    @Override
    public final void onSync() {
        EventLogger.log("proactive_bugs_sent");
    }
}
