package app.net;

import java.util.TimeZone;

import okhttp3.internal.Util;

/** OkHttp's okhttp3.internal.Util under its shrunk name: hands on to the zone HTTP dates are written in. */
public final class NetUtil {
    public static final TimeZone timeZone = Util.UTC;

    private NetUtil() {
    }
}
