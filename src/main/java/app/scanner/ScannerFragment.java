package app.scanner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.torlarel.app.activity.DiscountNavigator;
import com.torlarel.app.model.Access;
import com.torlarel.app.model.Scanner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cameralifecycle.CameraProvider;
import app.dispatch2.DispatchTask;
import app.fragments.BaseFragment;
import app.futures.PendingResult;
import app.ui.binding.MapBinding;
import kotlin.jvm.functions.Function1;

/**
 * The scanner screen of a "scanner" route (the server's Scanner: its access text and action
 * button): the camera preview is analysed with ML Kit barcode scanning (EmailCallback kind 23);
 * the first code read vibrates and is submitted to scanner/{id} (ActionHandler kind 3 ->
 * CompletableCoroutine), and the server's answer goes to resultCallback. The action button goes
 * back and hands the route's access to the navigator (ClickHandler).
 */
public final class ScannerFragment extends BaseFragment {
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    public final String scannerId;
    public final Scanner accessResult;
    public final DiscountNavigator navigator;
    /** Receives the ScannerPostResponse of the submitted code (e.g. ActionCallback kind 4). */
    public final Function1<Object, Object> resultCallback;

    public MapBinding binding;
    public ExecutorService cameraExecutor;
    public CameraProvider cameraProvider;
    public Vibrator vibrator;
    /** Set while the camera permission request is pending. */
    public boolean permissionPending;

    public ScannerFragment(String scannerId, Scanner accessResult, DiscountNavigator navigator, Function1<Object, Object> resultCallback) {
        this.scannerId = scannerId;
        this.accessResult = accessResult;
        this.navigator = navigator;
        this.resultCallback = resultCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MapBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        cameraExecutor = Executors.newSingleThreadExecutor();
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        binding.primaryImage.setOnClickListener(new ClickHandler(this, 0));
        binding.titleText.setOnClickListener(new ClickHandler(this, 1));
        ((View) binding.contentView).setOnClickListener(new ClickHandler(this, 2));
        Access access = accessResult != null ? accessResult.getAccess() : null;
        if (access != null) {
            ((TextView) binding.footerLayout).setText(access.getSubject());
            ((TextView) binding.footerText).setText(access.getFinePrint());
        }
        if (accessResult != null && accessResult.getActionButtonText() != null) {
            ((TextView) binding.contentView).setText(accessResult.getActionButtonText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission dialog pauses and resumes the fragment: while it is pending nothing starts.
        if (isPermissionGranted()) {
            permissionPending = false;
            startCamera();
        } else if (!permissionPending) {
            permissionPending = true;
            requestPermissions(10, PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10) {
            if (isPermissionGranted()) {
                permissionPending = false;
                startCamera();
            } else {
                ((View) binding.secondaryContent).setVisibility(View.INVISIBLE);
                binding.optionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!permissionPending && cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }

    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    /** Binds the preview and the barcode analysis to the back camera once the provider is ready. */
    public void startCamera() {
        binding.optionLayout.setVisibility(View.INVISIBLE);
        ((View) binding.secondaryContent).setVisibility(View.VISIBLE);
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        future.addListener(new DispatchTask(this, 20, new PendingResult(future)), ContextCompat.getMainExecutor(requireContext()));
    }
}
