package app.server;

/** The analytics server zone and its option. */
public final class ServerSettings {
    public static final String DEFAULT_ZONE = "US";

    public String zone = DEFAULT_ZONE;
    public Object zoneOption;
}
