package location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * LocationManager's location callback (kind 0): each update becomes the manager's last location.
 */
class ThemeConfig(private val kind: Int, private val manager: LocationManager) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        if (kind == 0) {
            result.lastLocation?.let { manager.lastLocation = it }
        }
    }
}
