package com.instabug.bug.userConsent;

/**
 * One row of the bug form's consent list (bugreport.ui.ConsentListAdapter): its description,
 * whether it must be checked before the report goes, and whether it is checked.
 */
public class ConsentItem {
    public final String key;
    public final String description;
    public final boolean mandatory;
    public boolean checked;
    /** What the report's server does for it once checked (sent as an actionable consent), or null. */
    public final String actionType;

    public ConsentItem(String key, String description, boolean mandatory, boolean checked, String actionType) {
        this.key = key;
        this.description = description;
        this.mandatory = mandatory;
        this.checked = checked;
        this.actionType = actionType;
    }
}
