package model;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import state.ReportState;

/** A bug report stored until it is uploaded. */
public class Bug {
    public String id;
    public String title;
    /** The report's type ("bug", "feedback", "ask a question", ...), as bugs_table's type column keeps it. */
    public String type;
    public BugStatus status = BugStatus.IN_PROGRESS;
    public ReportState state;
    public ArrayList categories = new ArrayList();
    public Long connectionDelay;
    public String forceRestartToken;
    public String reportedAt;
    public String actionableConsents = "";
    /** The bug's id on the server (POST /bugs answers it); its logs and attachments go under it. */
    public String temporaryServerToken;
    private final CopyOnWriteArrayList attachments = new CopyOnWriteArrayList();

    public Bug() {
    }

    public Bug(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public CopyOnWriteArrayList getAttachments() {
        return attachments;
    }

    public String getActionableConsents() {
        return actionableConsents == null ? "" : actionableConsents;
    }

    @Override
    public String toString() {
        return "Bug{id=" + id + ", status=" + status + "}";
    }
}
