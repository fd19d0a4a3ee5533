package app.queue;

import java.util.ArrayList;

import app.bugs.BugFilter;
import model.Bug;
import model.BugStatus;

/**
 * As used by its caller (app.chat.sync.Callback task 17): the bug reports still to upload, from
 * the SDK's bug cache (app.bugs.BugFilter.cache): pending ones wait to be sent, failed ones were
 * sent but their logs or attachments did not go out yet.
 */
public final class PendingQueue {
    private PendingQueue() {
    }

    private static ArrayList<Bug> inStates(BugStatus... states) {
        ArrayList<Bug> bugs = new ArrayList<>();
        for (Bug bug : BugFilter.cache) {
            for (BugStatus state : states) {
                if (state.equals(bug.status)) {
                    bugs.add(bug);
                }
            }
        }
        return bugs;
    }

    public static ArrayList<Bug> getPendingItems() {
        return inStates(BugStatus.READY_TO_BE_SENT);
    }

    public static ArrayList<Bug> getFailedItems() {
        return inStates(BugStatus.LOGS_READY_TO_BE_UPLOADED, BugStatus.ATTACHMENTS_READY_TO_BE_UPLOADED);
    }
}
