package surface;

/**
 * A camera output's surface settings: which use case it feeds (targetType: 1 preview, 2 video
 * capture, 4 image capture).
 */
public class StoreAdapter {
    public final int targetType;

    public StoreAdapter(int targetType) {
        this.targetType = targetType;
    }
}
