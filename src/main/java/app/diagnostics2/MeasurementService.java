package app.diagnostics2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The measurement service: its feature-flag config and the app identity it measures.
 */
public final class MeasurementService {
    /** Feature flags that are on. */
    public static final class Config {
        private final Set<String> enabled = new CopyOnWriteArraySet<>();

        public void setEnabled(String flag, boolean on) {
            if (on) {
                this.enabled.add(flag);
            } else {
                this.enabled.remove(flag);
            }
        }

        /** Whether the flag is on (appId null: for any app). */
        public boolean isEnabled(String appId, String flag) {
            return this.enabled.contains(flag);
        }
    }

    /** The measured app. */
    public static final class Identity {
        private final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return this.appId;
        }
    }

    public final Config config = new Config();
    private final Identity identity;

    public MeasurementService(String appId) {
        this.identity = new Identity(appId);
    }

    public Identity identity() {
        return this.identity;
    }
}
