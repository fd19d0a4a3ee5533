package app.diagnostics2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.measurement.X_2;

/**
 * Conditional user properties as Bundles, and their delivery to a result receiver
 * (app.diagnostics2.TaskRunnable kind 1).
 */
public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    /**
     * The properties as Bundles: a Bundle stays as it is; a conditional property parcel gives
     * app_id, origin, name, value (text, long or double), creation_timestamp and active.
     */
    public static ArrayList<Bundle> O0(List properties) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (properties == null) {
            return bundles;
        }
        for (Object item : properties) {
            if (item instanceof Bundle) {
                bundles.add((Bundle) item);
            } else if (item instanceof ConditionalPropertyParcel) {
                ConditionalPropertyParcel parcel = (ConditionalPropertyParcel) item;
                Bundle bundle = new Bundle();
                bundle.putString("app_id", parcel.appId);
                bundle.putString("origin", parcel.origin);
                bundle.putLong("creation_timestamp", parcel.creationTimestamp);
                bundle.putBoolean("active", parcel.active);
                UserAttributeParcel property = parcel.property;
                if (property != null) {
                    bundle.putString("name", property.name);
                    Object value = property.value;
                    if (value instanceof Long) {
                        bundle.putLong("value", (Long) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble("value", (Double) value);
                    } else if (value != null) {
                        bundle.putString("value", String.valueOf(value));
                    }
                }
                bundles.add(bundle);
            }
        }
        return bundles;
    }

    /** Hands the list to the receiver as Bundle "r"; a failure is logged on the manager's logger. */
    public static void deliverList(MeasurementManager manager, X_2 receiver, ArrayList list) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", list);
        try {
            receiver.h(result);
        } catch (RemoteException e) {
            manager.getLogger().error.logException(e, "Error returning bundle list to receiver");
        }
    }
}
