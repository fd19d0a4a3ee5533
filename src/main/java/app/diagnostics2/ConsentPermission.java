package app.diagnostics2;

/** The measurement consent types (each granted or denied in the stored consent settings). */
public enum ConsentPermission {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
