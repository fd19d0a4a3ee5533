package app.cameralifecycle;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import app.camera.CameraSelection;
import app.camera.FrameAnalysis;
import app.camera.PreviewUseCase;

/** The app's camera provider: binds a preview and a frame analysis to a lifecycle (CameraX). */
public final class CameraProvider {
    public final ProcessCameraProvider provider;

    public CameraProvider(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    public void unbindAll() {
        provider.unbindAll();
    }

    public void bind(LifecycleOwner owner, CameraSelection selection, PreviewUseCase preview, FrameAnalysis analysis) {
        provider.bindToLifecycle(owner, selection.selector, preview.preview, analysis.analysis);
    }
}
