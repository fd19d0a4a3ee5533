package da;

import java.util.Map;

/**
 * An app launch the APM store kept (app_launch rows read by
 * app.handler.MultiTypeHandler.readAppLaunches): a its id, b its name, c the screen it opened,
 * d its start time, e its duration, f its attributes (app_launch_attributes), null when none
 * were read.
 */
public final class AppLaunch {
    public long a;
    public String b;
    public String c;
    public long d;
    public long e;
    public Map f;
}
