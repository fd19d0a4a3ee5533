package o2;

import android.media.CamcorderProfile;

/**
 * Camcorder profile lookup (shrunk name): f() gets a profile, k() says whether it exists.
 */
public interface ProfileQuery {
    CamcorderProfile f(int cameraId, int quality);

    boolean k(int cameraId, int quality);
}
