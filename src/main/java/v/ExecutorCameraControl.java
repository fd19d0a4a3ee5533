package v;

import java.util.concurrent.Executor;

/**
 * A camera control whose session-config updates run on its own executor b (from
 * app.ui3.DispatchingCallback kind 5, which runs the update there and completes the future when
 * it is done). It is the camera control that app.camera's option updates hold as
 * their app.cameracore.CameraHolder (control: the capture request options it applies).
 */
public class ExecutorCameraControl extends app.cameracore.CameraHolder {
    public final Executor b;

    public ExecutorCameraControl(Object control, Executor executor) {
        super(control);
        this.b = executor;
    }
}
