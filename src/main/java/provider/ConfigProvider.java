package provider;

/** As used by its caller (app.monitor.SessionFactory): the configuration a session's components are made with; only required to be there. */
public interface ConfigProvider {
}
