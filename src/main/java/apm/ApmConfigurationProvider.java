package apm;

/** As used by its caller (app.monitor.SessionFactory): the APM settings, as app.components.SdkCore.getApmConfigurationProvider gives them (settings2.FeatureFlags). */
public interface ApmConfigurationProvider {
}
