/*
 * A singleton bug filter: queryBugs asks c_2.q for the bugs whose type differs from "Frustrating
 * experience", binding that text to the one '?' in the selection, and onSync does nothing.
 */
package app.bugs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.data.SqlQueryArg;
import app.util.BugRepositoryLocator;

public final class ExcludeFrustratingBugs extends BugFilter {

    public static final ExcludeFrustratingBugs instance = new ExcludeFrustratingBugs();

    @Override
    public final List queryBugs(Context context) {
        com.google.android.material.datepicker.c_2 bugsDb = (com.google.android.material.datepicker.c_2) BugRepositoryLocator.getRepository();

        ArrayList params = new ArrayList();
        // The text fills the lone placeholder, so this filter and FrustratingBugs split on the
        // same type value.
        params.add(new SqlQueryArg("Frustrating experience", false));

        return com.google.android.material.datepicker.c_2.q(
                context,
                "type != ?",
                params
        );
    }

    @Override
    public final void onSync() {
    }
}
