/*
 * Opens the back camera once camera permission is held or granted. Frames are analysed on a single
 * background executor by an ML Kit barcode client, and the first non-null raw value goes to
 * scan.onResult. The delivered flag lets a value go out once: later frames are closed unread and
 * later successes are dropped. Failing to get a camera provider also finishes with
 * RESULT_CANCELED. onDestroy shuts down the executor and closes the ML Kit client.
 */
package com.torlarel.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.Image;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.torlarel.app.R;

import app.barcode.BarcodeResult;
import app.scanner.ui.ScanResultCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans one barcode with the back camera and returns its value in the "barcode" extra with
 * RESULT_OK (the scan's app.scanner.ui.BarcodeScanner hands it to app.async.TaskRunnable kind 25,
 * which sets the result); without camera permission it finishes with RESULT_CANCELED.
 */
public class BarcodeScannerActivity extends AppCompatActivity implements ScanResultCallback {
    /**
     * onRequestPermissionsResult checks this code, so results of any other request are ignored.
     */
    private static final int CAMERA_REQUEST = 10;

    private BarcodeScanner barcodeScanner;
    private ExecutorService cameraExecutor;
    private ProcessCameraProvider cameraProvider;
    private PreviewView previewView;
    /**
     * Set by onBarcode on the main thread; analyze checks it on the camera executor to skip frames
     * once a value has gone out.
     */
    private boolean delivered;
    /** The scan in progress; its first result ends this screen (the camera is CameraX's, not a CameraSession). */
    private final app.scanner.ui.BarcodeScanner scan = new app.scanner.ui.BarcodeScanner(this, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        previewView = findViewById(R.id.barcode_preview);
        barcodeScanner = BarcodeScanning.getClient();
        // A single thread, so frames are analysed one after another.
        cameraExecutor = Executors.newSingleThreadExecutor();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_REQUEST) {
            return;
        }
        // An empty grantResults, as with an interrupted request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future;
        try {
            future = ProcessCameraProvider.getInstance(this);
        } catch (IllegalStateException e) {
            // No CameraX implementation configured (a build without camera-camera2's manifest).
            Log.e("BarcodeScanner", "Camera unavailable", e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Runs on the main executor, because binding CameraX use cases to a lifecycle must happen
        // on the main thread.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
            } catch (Exception e) {
                Log.e("BarcodeScanner", "Camera unavailable", e);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder().build();
            analysis.setAnalyzer(cameraExecutor, this::analyze);
            // Clears any use cases still bound to this provider, so preview and analysis can be
            // bound together.
            cameraProvider.unbindAll();
            // Bound to this activity's lifecycle, so the camera stops and restarts with it.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
        }, ContextCompat.getMainExecutor(this));
    }

    /** Decodes one camera frame; the frame is closed once decoding ends, letting the next one in. */
    void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null || delivered) {
            imageProxy.close();
            return;
        }
        // The frame is closed in the completion listener, which runs on both success and failure;
        // closing it earlier would free the image while ML Kit is still reading it.
        scan(image, imageProxy.getImageInfo().getRotationDegrees())
                .addOnCompleteListener(task -> imageProxy.close());
    }

    Task<List<Barcode>> scan(Image image, int rotationDegrees) {
        // The rotation lets ML Kit read codes in the frame's orientation.
        return barcodeScanner.process(InputImage.fromMediaImage(image, rotationDegrees))
                .addOnSuccessListener(this, barcodes -> {
                    // Only the first barcode in a frame counts; an empty list or a null raw value
                    // delivers nothing, and scanning goes on.
                    String value = barcodes.isEmpty() ? null : barcodes.get(0).getRawValue();
                    if (value != null) {
                        onBarcode(value);
                    }
                });
    }

    /** The first code read ends the scan: the camera stops and the value goes back to the caller (TaskRunnable kind 25). */
    private void onBarcode(String value) {
        // Several frames may finish decoding after the first value is read; only the first call
        // gets past this check.
        if (delivered) {
            return;
        }
        delivered = true;
        if (cameraProvider != null) {
            // Unbinding stops the preview and analysis, so no more frames arrive.
            cameraProvider.unbindAll();
        }
        scan.onResult(new BarcodeResult(value, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets any frame already queued finish but accepts no new work.
        cameraExecutor.shutdown();
        barcodeScanner.close();
    }
}
