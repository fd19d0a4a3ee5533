package app.scanner

import app.remote.ApiSuccessResponse
import app.remote.NotificationRegistrar
import com.google.mlkit.vision.barcode.common.Barcode
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.ScannerPostResponse

/**
 * Submits the first scanned code to the scanner route (scanner/{id}) with the user's location;
 * the server's answer (a ScannerPostResponse) goes to the fragment's result callback.
 */
suspend fun submitScannedCode(fragment: ScannerFragment, barcodes: List<*>) {
    val api = NotificationRegistrar.rtService ?: return
    val code = (barcodes.firstOrNull() as? Barcode)?.rawValue ?: return
    val location = (fragment.activity as? NavigationBaseActivity)?.locationManager
    val latitude = location?.getLatitude()?.toFloat() ?: 0f
    val longitude = location?.getLongitude()?.toFloat() ?: 0f
    val response = api.submitScannerCode(fragment.scannerId, code, latitude, longitude)
    if (response is ApiSuccessResponse<*>) {
        val result = (response.body as? BaseResponse2<*>)?.data as? ScannerPostResponse ?: return
        fragment.resultCallback?.invoke(result)
    }
}
