package app.diagnostics2;

/** The stored measurement config of the app; eligibility 1: the app may register triggers. */
public class ConfigStore extends MeasurementComponent {
    public ConfigStore(ServiceHost host) {
        super(host);
    }

    public long getEligibility() {
        return this.host.getPrefs().prefs.getLong("trigger_eligibility", 0L);
    }
}
