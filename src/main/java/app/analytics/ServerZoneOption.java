package app.analytics;

/** Which data-center zone events go to (0 = the default zone). */
public final class ServerZoneOption {
    public final int zone;

    public ServerZoneOption(int zone) {
        this.zone = zone;
    }
}
