package location

import C6.i_2
import M6.j
import U1.g_2
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.lifecycle.G_2
import app.bugs.store.k_2
import c6.f_2
import com.google.android.gms.location.LocationRequest
import com.torlarel.app.fragment.MultiCallback
import e6.A_2
import f.ActivityResultLauncher
import java.util.concurrent.TimeUnit
import u6.a_2

class LocationManager(
    val context: Context
) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    val fusedClient = a_2(context, null, a_2.i, c6.b_2.a, f_2.b)

    val locationCallback = ThemeConfig(0, this)

    val locationRequest: LocationRequest = LocationRequest.b().apply {
        // The interval is 10,000 ms. If c or D still held the old interval/6 or the old interval,
        // they are moved along with it.
        val interval = TimeUnit.SECONDS.toMillis(10L)
        A_2.a("intervalMillis must be greater than or equal to 0", interval >= 0L)
        val previousInterval = this.b
        // values still derived from the old interval follow the new one
        if (this.c == previousInterval / 6L) {
            this.c = interval / 6L
        }
        if (this.D == previousInterval) {
            this.D = interval
        }
        this.b = interval
        val fastestInterval = TimeUnit.SECONDS.toMillis(2L)
        A_2.c(fastestInterval >= 0L, "illegal fastest interval: %d", fastestInterval)
        // c is then set to 2,000 ms and d to 15,000 ms.
        this.c = fastestInterval
        val maxWaitTime = TimeUnit.SECONDS.toMillis(15L)
        A_2.c(maxWaitTime >= 0L, "illegal max wait time: %d", maxWaitTime)
        this.d = maxWaitTime
        i_2.a(LocationRequest.PRIORITY_HIGH_ACCURACY)
        this.a = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    val isUpdating = G_2(false)

    fun checkLocationSettings2(activity: Activity, resultLauncher: ActivityResultLauncher<*>, callback: (Boolean) -> Unit) {
        // When GPS is already enabled, the settings check is skipped and the callback runs
        // immediately with true.
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            callback.invoke(true)
        } else {
            val request = LocationRequest.b().apply {
                i_2.a(LocationRequest.PRIORITY_HIGH_ACCURACY)
                this.a = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            val requests = ArrayList<LocationRequest>().apply { add(request) }
            val settingsClient = a_2(activity, activity, a_2.i, c6.b_2.a, f_2.b)
            val settingsRequest = C6.c_2(requests, false, false)
            val apiCall = Y6.d_2.b()
            apiCall.d = i.o_2(15, settingsRequest)
            apiCall.c = 2426
            val task = settingsClient.c(0, apiCall.a())
            task.b(j.a) { callback.invoke(true) }
            // Failures go to MultiCallback together with resultLauncher, and success reports true.
            task.j(MultiCallback(resultLauncher, 9, this))
        }
    }

    /**
     * Both getters return 0.0 until a location arrives, which cannot be told apart from a real 0.0
     * coordinate.
     */
    fun getLatitude(): Double = lastLocation?.latitude ?:0.0
    fun getLongitude(): Double = lastLocation?.longitude ?:0.0

    var lastLocation: Location? = null

    fun startLocationUpdates2() {
        Log.d("MyLocationManager", "startLocationUpdates()")
        val permissionCheck: Int = g_2.a(
            this.context,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // Without fine location permission, this returns silently and isUpdating stays unchanged.
        if (permissionCheck != PERMISSION_GRANTED) return
        try {
            this.isUpdating.j(true)
            fusedClient.d(locationRequest, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // isUpdating is set before the request, so it is reset here before the exception is
            // rethrown.
            this.isUpdating.j(false)
            Log.d("MyLocationManager", "Location permission revoked; details: $e")
            throw e
        }
        val apiCall = Y6.d_2.b()
        apiCall.d = c6.d_2.b
        apiCall.c = 2414
        // This one-off read can set lastLocation to null.
        fusedClient.c(0, apiCall.a())
            .b(j.a) { location: Location? ->
                lastLocation = location
            }
    }

    fun stopLocationUpdates2()  {
        Log.d("MyLocationManager", "stopLocationUpdates()")
        this.isUpdating.j(false)
        val listenerType = ThemeConfig::class.java.simpleName
        A_2.k(locationCallback, "Listener must not be null")
        A_2.g(listenerType, "Listener type must not be empty")
        fusedClient.b(d6.i_2(locationCallback, listenerType), 2418)
            .k(F.a_2.c, k_2.b)
    }
}
