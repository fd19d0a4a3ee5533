package app.scanner

import android.app.AlertDialog
import app.remote.ApiErrorResponse
import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import com.google.mlkit.vision.barcode.common.Barcode
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.ScannerPostResponse

/**
 * Submits the first scanned code to the scanner route (scanner/{id}) with the user's location;
 * the server's answer (a ScannerPostResponse) goes to the fragment's result callback. A code the
 * server finds not valid shows the answer's invalid subject and button (a refused call, its
 * message); closing that binds the camera again, whose new analyzer (with its own once-only flag)
 * takes the next code.
 */
suspend fun submitScannedCode(fragment: ScannerFragment, barcodes: List<*>) {
    val api = NotificationRegistrar.rtService ?: return
    val code = (barcodes.firstOrNull() as? Barcode)?.rawValue ?: return
    val location = (fragment.activity as? NavigationBaseActivity)?.locationManager
    val latitude = location?.getLatitude()?.toFloat() ?: 0f
    val longitude = location?.getLongitude()?.toFloat() ?: 0f
    val response = api.submitScannerCode(fragment.scannerId, code, latitude, longitude)
    val result = ((response as? ApiSuccessResponse<*>)?.body as? BaseResponse2<*>)?.data as? ScannerPostResponse
    if (result != null && result.valid != false) {
        fragment.resultCallback?.invoke(result)
        return
    }
    if (!fragment.isAdded) return
    AlertDialog.Builder(fragment.requireContext())
        .setMessage(result?.invalid?.subject ?: (response as? ApiErrorResponse<*>)?.message)
        .setPositiveButton(result?.invalid?.button ?: "OK", null)
        .setOnDismissListener { if (fragment.isAdded) fragment.startCamera() }
        .show()
}
