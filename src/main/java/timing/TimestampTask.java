package timing;

import java.util.concurrent.Callable;

/** Reads the camera's last capture timestamp, at least the start time it was created with. */
public final class TimestampTask implements Callable<Long> {
    private final camera.CameraController controller;
    private final long startedAt;

    public TimestampTask(camera.CameraController controller, long startedAt) {
        this.controller = controller;
        this.startedAt = startedAt;
    }

    @Override
    public Long call() {
        return Math.max(controller.getTimestamp(), startedAt);
    }
}
