package camera;

import android.util.Log;

import java.util.LinkedHashMap;

/**
 * Tracks which use cases of a camera are attached and active (config.useCases: name to
 * androidx.camera.core.impl.UseCaseEntry with e = attached, f = active) and reconfigures the session when
 * that changes.
 */
public final class UseCaseManager {
    /** The use-case table. */
    public static final class Config {
        public final Object useCases = new LinkedHashMap<String, androidx.camera.core.impl.UseCaseEntry>();

        @SuppressWarnings("unchecked")
        public Boolean lookup(String key) {
            androidx.camera.core.impl.UseCaseEntry entry = ((LinkedHashMap<String, androidx.camera.core.impl.UseCaseEntry>) useCases).get(key);
            return entry != null && entry.e;
        }
    }

    public final Config config = new Config();
    public CameraSession session;
    private final Runnable reconfigure;

    public UseCaseManager(Runnable reconfigure) {
        this.reconfigure = reconfigure;
    }

    /** The key a session is recorded under. */
    public static String name(CameraSession session) {
        return "session:" + session.cameraId;
    }

    public void log(String message, Throwable error) {
        Log.d("UseCaseManager", message, error);
    }

    public void refresh() {
        reconfigure.run();
    }
}
