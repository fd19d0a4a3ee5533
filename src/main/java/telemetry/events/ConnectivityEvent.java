/*
 * Captures the active network as a timed sample and converts it to and from JSON.
 * currentConnection reads the connection from ConnectivityManager, and toJson writes it through
 * TimedEvent.buildJson. fromJsonArray rebuilds a queue of events from the same "t", "v" and
 * optional "name" keys.
 */
package telemetry.events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppIdentifier;

public final class ConnectivityEvent extends TimedEvent {
    public String type;
    public String name;

    /**
     * A missing "t" or "v" makes getDouble or getString throw JSONException, which aborts the
     * whole array. Events keep the array order.
     */
    public static ConcurrentLinkedQueue fromJsonArray(JSONArray data) throws JSONException {
        ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            ConnectivityEvent connectivityEvent = new ConnectivityEvent();
            connectivityEvent.timestamp = item.getDouble("t");
            connectivityEvent.type = item.getString("v");
            if (item.has("name")) {
                connectivityEvent.name = item.getString("name");
            }
            concurrentLinkedQueue.add(connectivityEvent);
        }
        return concurrentLinkedQueue;
    }

    public static ConnectivityEvent currentConnection(Context context) {
        ConnectivityEvent event = new ConnectivityEvent();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            // API 29 and up check the transports of the active network: 0 is cellular and 1 is
            // Wi-Fi. Any other transport, such as Ethernet, or no active network is reported as
            // no_connection.
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities == null) {
                    event.type = "no_connection";
                } else if (networkCapabilities.hasTransport(0)) {
                    event.type = "Cellular";
                } else if (networkCapabilities.hasTransport(1)) {
                    event.type = "WiFi";
                } else {
                    event.type = "no_connection";
                }
            } else {
                // Older versions use NetworkInfo. Type 1 (Wi-Fi) gives WiFi, and type 0 (mobile)
                // stores the subtype name and the network name. Any other type leaves both type
                // and name null.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.getType() == 1) {
                        event.type = "WiFi";
                    } else if (activeNetworkInfo.getType() == 0) {
                        event.name = AppIdentifier.getNetworkName(context);
                        event.type = activeNetworkInfo.getSubtypeName();
                    }
                } else {
                    event.type = "no_connection";
                }
            }
        } else {
            event.type = "no_connection";
        }
        return event;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject buildJson = buildJson(type);
        String str = name;
        // name is written only when set. A null type leaves "v" out, because JSONObject.put
        // removes a key given null.
        if (str != null) {
            buildJson.put("name", str);
        }
        return buildJson;
    }
}
