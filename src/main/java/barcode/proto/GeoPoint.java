/*
 * Holds a latitude/longitude pair as doubles, with a registered default instance whose coordinates
 * are both 0.0. m() follows the same numbered dispatch as the other messages here. It also keeps a
 * memoized flag that selector 1 reports.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;

import protobuf.MessageBuilder;

public final class GeoPoint extends i0_2 implements B0_2 {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int bitField;
    private double latitude;
    private double longitude;
    /**
     * Starts at 2; selector 1 returns it boxed through Byte.valueOf.
     */
    private byte memoizedInit = 2;

    static {
        GeoPoint geoPoint = new GeoPoint();
        DEFAULT_INSTANCE = geoPoint;
        i0_2.h(GeoPoint.class, geoPoint);
    }

    public static GeoPoint defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, i0_2 other) {
        int step = method - 1;
        // b defaults to 1 and drops to 0 only when other is null. It is stored for every selector
        // other than 1 and 3 to 6, such as 2 or 7.
        byte b = 1;
        if (step == 0) {
            return Byte.valueOf(this.memoizedInit);
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        if (other == null) {
                            b = 0;
                        }
                        this.memoizedInit = b;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new GeoPoint();
        }
        return new I0_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
