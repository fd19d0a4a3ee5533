package state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app state captured with a report: user attributes, report time, and whether it is minimal. */
public class ReportState {
    public final LinkedHashMap<String, String> userAttributes = new LinkedHashMap<>();
    public boolean minimal;
    public long reportTime;
    /** The reporter's e-mail as the report form shows it. */
    public String email;
    /** What the reporter wrote so far (the report form's description field). */
    public String description;
    /** The repro steps up to the report (tasks.SessionEvent.toJson), sent with its state logs as user_steps. */
    public String userSteps;

    public ReportState() {
    }

    /** The user attributes as [key, value] pairs; with nonEmptyOnly, blank values are left out. */
    public ArrayList getUserAttributes(boolean nonEmptyOnly) {
        ArrayList result = new ArrayList();
        for (Map.Entry<String, String> entry : userAttributes.entrySet()) {
            if (nonEmptyOnly && (entry.getValue() == null || entry.getValue().trim().isEmpty())) {
                continue;
            }
            result.add(new String[]{entry.getKey(), entry.getValue()});
        }
        return result;
    }
}
