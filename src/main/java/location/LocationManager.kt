/*
 * Wraps the platform location service and the fused location client to check location settings,
 * start and stop periodic high-accuracy updates, and expose the last known position. startUpdates
 * registers locationCallback with locationRequest on the main looper and seeds lastLocation from
 * the client's last known fix; stopUpdates removes that same callback instance. isUpdating is set
 * true before registering and false when stopping or when registration throws.
 */
package location

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.torlarel.app.fragment.MultiCallback
import java.util.concurrent.TimeUnit

class LocationManager(
    val context: Context
) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    val fusedClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The same instance must be passed to both requestLocationUpdates and removeLocationUpdates
     * for stopUpdates to unregister it.
     */
    val locationCallback = ThemeConfig(0, this)

    val locationRequest: LocationRequest = LocationRequest.create().apply {
        // The interval is 10,000 ms; a fastest interval or max wait time still derived from the
        // old interval follows the new one.
        val interval = TimeUnit.SECONDS.toMillis(10L)
        setInterval(interval)
        val fastestInterval = TimeUnit.SECONDS.toMillis(2L)
        // The fastest interval is then set to 2,000 ms and the max wait time to 15,000 ms.
        setFastestInterval(fastestInterval)
        val maxWaitTime = TimeUnit.SECONDS.toMillis(15L)
        setMaxWaitTime(maxWaitTime)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    val isUpdating = MutableLiveData(false)

    /**
     * When the GPS provider is already enabled, the callback runs at once with true; otherwise a
     * high-accuracy settings check runs and success reports true, while failure is handed to
     * MultiCallback.
     */
    fun checkLocationSettings(activity: Activity, resultLauncher: ActivityResultLauncher<*>, callback: (Boolean) -> Unit) {
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            callback.invoke(true)
        } else {
            val request = LocationRequest.create().apply {
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
            val requests = ArrayList<LocationRequest>().apply { add(request) }
            val settingsClient = LocationServices.getSettingsClient(activity)
            val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()
            val task = settingsClient.checkLocationSettings(settingsRequest)
            task.addOnSuccessListener { callback.invoke(true) }
            task.addOnFailureListener(MultiCallback(resultLauncher, 9, this))
        }
    }

    /**
     * Both getters return 0.0 until lastLocation is set, so a missing fix cannot be told apart
     * from coordinates of zero.
     */
    fun getLatitude(): Double = lastLocation?.latitude ?:0.0
    fun getLongitude(): Double = lastLocation?.longitude ?:0.0

    var lastLocation: Location? = null

    fun startUpdates() {
        Log.d("MyLocationManager", "startLocationUpdates()")
        val permissionCheck: Int = ContextCompat.checkSelfPermission(
            this.context,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // Without fine-location permission the method returns silently, leaving isUpdating and
        // lastLocation untouched.
        if (permissionCheck != PERMISSION_GRANTED) return
        try {
            this.isUpdating.value = true
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            this.isUpdating.value = false
            Log.d("MyLocationManager", "Location permission revoked; details: $e")
            // The exception is rethrown after isUpdating is reset, so callers see the failure and
            // the last-location lookup below is skipped.
            throw e
        }
        // The success listener may receive null when no fix is known, which clears lastLocation.
        fusedClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                lastLocation = location
            }
    }

    fun stopUpdates()  {
        Log.d("MyLocationManager", "stopLocationUpdates()")
        this.isUpdating.value = false
        fusedClient.removeLocationUpdates(locationCallback)
    }
}
