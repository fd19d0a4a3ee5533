package x;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * A capture session configuration: a holds its outputs (d()), session type (b(), 1
 * = high speed), input configuration (e(), null for none), executor (f()) and state callback
 * (c()).
 */
public final class SessionConfigurationCompat {
    /** The configuration's values. */
    public static final class Impl {
        private final int sessionType;
        private final List<i_2> outputs;
        private final Executor executor;
        private final CameraCaptureSession.StateCallback callback;
        private final Object inputConfiguration;

        public Impl(int sessionType, List<i_2> outputs, Executor executor, CameraCaptureSession.StateCallback callback, Object inputConfiguration) {
            this.sessionType = sessionType;
            this.outputs = outputs;
            this.executor = executor;
            this.callback = callback;
            this.inputConfiguration = inputConfiguration;
        }

        public int b() {
            return this.sessionType;
        }

        public CameraCaptureSession.StateCallback c() {
            return this.callback;
        }

        public List<i_2> d() {
            return this.outputs;
        }

        public Object e() {
            return this.inputConfiguration;
        }

        public Executor f() {
            return this.executor;
        }

        /** The input configuration set after creation (reprocessing) and the session parameters. */
        public Object input;
        public android.hardware.camera2.CaptureRequest sessionParameters;

        public void h(Object inputConfiguration) {
            this.input = inputConfiguration;
        }

        public void g(android.hardware.camera2.CaptureRequest request) {
            this.sessionParameters = request;
        }
    }

    public final Impl a;

    public SessionConfigurationCompat(int sessionType, List<i_2> outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        this.a = new Impl(sessionType, outputs, executor, callback, null);
    }

    /** A regular session (type 0). */
    public SessionConfigurationCompat(List outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        this(0, (List<i_2>) outputs, executor, callback);
    }
}
