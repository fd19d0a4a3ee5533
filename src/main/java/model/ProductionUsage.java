package model;

import java.util.Map;

/**
 * Which SDK products a session used, and the store the app came from ("su"): APM (pua), bug
 * reporting (pub), crash reporting (puc), feature requests (pufr) and surveys (pus).
 */
public final class ProductionUsage {
    public final String storeUrl;
    public final boolean bugs;
    public final boolean surveys;
    public final boolean featureRequests;
    public final boolean apm;
    public final boolean crashes;

    public ProductionUsage(String storeUrl, boolean bugs, boolean surveys, boolean featureRequests,
            boolean apm, boolean crashes) {
        this.storeUrl = storeUrl;
        this.bugs = bugs;
        this.surveys = surveys;
        this.featureRequests = featureRequests;
        this.apm = apm;
        this.crashes = crashes;
    }

    /** Puts the usage under the keys the stored JSON and the sync use. */
    public void writeTo(Map map) {
        map.put("su", storeUrl);
        map.put("pua", apm);
        map.put("pub", bugs);
        map.put("puc", crashes);
        map.put("pufr", featureRequests);
        map.put("pus", surveys);
    }
}
