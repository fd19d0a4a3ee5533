package response;

import java.io.Serializable;
import java.util.ArrayList;

/** The events of a survey/announcement response and the rule that decides re-showing. */
public class EventLog implements Serializable {
    public final ArrayList<ResponseEvent> events = new ArrayList<>();
    public final ShowRule rule = new ShowRule();

    /** kind 2: shown every time; 1: not shown again on the interval; intervalDays: days between shows. */
    public static class ShowRule implements Serializable {
        public int kind;
        public int intervalDays;

        public int getIntervalDays() {
            return this.intervalDays;
        }
    }
}
