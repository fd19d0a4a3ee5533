package permissions;

/**
 * Told whether the screen capture (media projection) permission that
 * com.instabug.library.internal.video.RequestPermissionActivity asked for was granted.
 */
public interface PermissionCallback {
    void onPermissionResult(boolean granted);
}
