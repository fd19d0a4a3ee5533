package com.instabug.bug.userConsent;

/**
 * A user consent an app adds for the bug form (com.instabug.bug.BugReporting.addUserConsent), kept
 * in the consents repository by key; each form lists copies of them (bugreport.ui.AttachmentsLoader).
 */
public final class UserConsent extends ConsentItem {
    public UserConsent(String key, String description, boolean mandatory, boolean checked, String actionType) {
        super(key, description, mandatory, checked, actionType);
    }

    /** The data class's copy with defaults: a set bit of mask keeps the consent's own key (1) or description (2). */
    public static UserConsent copy(UserConsent consent, String key, String description, int mask) {
        return new UserConsent((mask & 1) != 0 ? consent.key : key, (mask & 2) != 0 ? consent.description : description,
                consent.mandatory, consent.checked, consent.actionType);
    }
}
