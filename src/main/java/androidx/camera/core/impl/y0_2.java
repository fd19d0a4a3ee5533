package androidx.camera.core.impl;

import java.util.Map;

/**
 * A capture request's tags (CameraX's TagBundle under its shrunk name); a is the tag map.
 */
public class y0_2 extends TagBundle {
    public final Map<String, Object> a;

    public y0_2(Map<String, Object> tags) {
        super(tags);
        this.a = mTagMap;
    }

    /** The empty tag bundle. */
    public static final y0_2 b = new y0_2(new android.util.ArrayMap<>());
}
