/*
 * Shows a back-camera QR scanner built on CameraX and ML Kit, and asks for camera permission
 * first. onViewCreated creates the analysis executor and scanner client and wires the Close and
 * Allow Access buttons. onResume either starts the scanner or requests permission. The
 * permissionRequested flag ties onResume, onRequestPermissionsResult and onPause together: while a
 * request is pending, resume does not ask again and pause leaves the camera bound.
 */
package app.carwash

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import app.core.AppRoutes
import app.remote.TorlarelApi as RtService
import app.ui.binding.MapBinding
import location.LocationManager
import androidx.fragment.app.Fragment as BaseFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import tracking.AppTracker
import android.widget.Button
import android.widget.TextView

@AndroidEntryPoint
class ScanFragment(private val arguments: ActionCallback?) : BaseFragment() {

    // The system recreates the fragment (a rotation, a restored process) with no arguments: the
    // opener's callback cannot be kept, so a scan is then posted without it.
    constructor() : this(null)

    @Inject
    lateinit var rtService: RtService

    @Inject
    lateinit var locationManager: LocationManager

    lateinit var binding: MapBinding
    // Set while the camera permission request is pending
    @JvmField var permissionRequested = false
    @JvmField var vibrator: Vibrator? = null
    /**
     * Runs the analyzer, one frame at a time. It must exist before startScanner sets the analyzer.
     */
    lateinit var cameraExecutor: ExecutorService
    private lateinit var barcodeScanner: BarcodeScanner
    /**
     * Stays null until the provider future in startScanner completes, so a pause before then
     * unbinds nothing.
     */
    @JvmField var cameraProvider: app.cameralifecycle.CameraProvider? = null

    companion object {
        /**
         * Holds only the camera permission, and hasCameraPermission checks element 0.
         */
        @JvmField val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // @AndroidEntryPoint's fields, from the app's singleton component (no Hilt processor runs).
        val singleton = (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as app.di2.AppComponent).singleton
        rtService = singleton.endpointProvider.get() as RtService
        locationManager = singleton.contextHelperProvider.get() as LocationManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated runs again for a recreated view on the same instance, so the previous
        // executor and scanner are released before being replaced.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (::barcodeScanner.isInitialized) barcodeScanner.close()
        barcodeScanner = BarcodeScanning.getClient()
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Color.parseColor throws IllegalArgumentException unless AppRoutes.primaryColor is a form
        // it accepts, such as "#RRGGBB".
        val buttonColor = ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor))
        (binding.contentView as Button).backgroundTintList = buttonColor
        (binding.contentView as Button).text = "Close"
        (binding.contentView as Button).setOnClickListener { activity!!.finish() }

        // Lets the user ask again after a denial. The flag is set first, so the pause caused by
        // the dialog does not unbind the camera.
        binding.titleText.setOnClickListener {
            permissionRequested = true
            requestPermissions(CAMERA_PERMISSIONS, 10)
        }

        (binding.footerLayout as TextView).text = "Scan the QR Code"
        (binding.footerText as TextView).text = "Scanning the QR Code will activate the car wash"
        (binding.footerButton as TextView).text = "Camera access is needed to use the scanner"
        (binding.titleText as TextView).text = "Allow Access"
    }

    override fun onResume() {
        super.onResume()
        AppTracker.logger.v()
        // Showing the permission dialog pauses and then resumes the fragment, and this check keeps
        // that resume from asking a second time.
        if (!permissionRequested) {
            if (hasCameraPermission()) {
                startScanner()
            } else {
                permissionRequested = true;
                requestPermissions(CAMERA_PERMISSIONS, 10)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Rechecks the permission instead of reading grantResults, so an empty result from a
        // cancelled request counts as a denial unless the permission is already held.
        if (10 == requestCode) {
            // On denial the flag stays set, so later resumes no longer ask on their own; only the
            // Allow Access button asks.
            if (!hasCameraPermission()) {
                (binding.secondaryContent as View).visibility = View.INVISIBLE
                binding.optionLayout.visibility = View.VISIBLE
            } else {
                // If the fragment is not resumed, the next onResume starts the scanner, because
                // the flag is cleared and the permission is held.
                if (isResumed) startScanner()
                permissionRequested = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!permissionRequested) {
            cameraProvider?.unbindAll()
        }
        AppTracker.logger.v()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is created in onViewCreated and runs the analyzer; it is replaced when the
        // view is recreated, and the last one is shut down with the fragment.
        cameraExecutor.shutdown()
        barcodeScanner.close()
    }

    fun startScanner() {
        // Swaps the permission prompt for the scanner area before the camera is ready.
        binding.optionLayout.visibility = View.INVISIBLE
        (binding.secondaryContent as View).visibility = View.VISIBLE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Binds a barcode analyzer to the back camera once the provider is ready
        cameraProviderFuture.addListener({
            // get() does not block, because the listener runs only after the future completes, on
            // the main thread.
            val cameraProvider = cameraProviderFuture.get()
            this.cameraProvider = app.cameralifecycle.CameraProvider(cameraProvider)
            // Each frame goes to ML Kit (app.runner.EmailCallback kind 20); the first code read is
            // posted as the wash-bay code (app.bridge.ActionHandler kind 4, postCode) and later
            // frames are closed undecoded.
            val imageAnalyzer = ImageAnalysis.Builder().build().also {
                // A new BooleanRef is created for every startScanner call.
                it.setAnalyzer(cameraExecutor, app.runner.EmailCallback(this, 20, kotlin.jvm.internal.Ref.BooleanRef()))
            }
            // Binding to the fragment's lifecycle lets CameraX stop the camera when the fragment
            // is destroyed, and onPause unbinds it earlier.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, imageAnalyzer)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
    }
}
