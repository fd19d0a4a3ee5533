/*
 * Builds a lookup from CameraX SurfaceConfig.ConfigType ordinals to small ints: PRIV 1, YUV 2,
 * JPEG 3, and 0 for every other type.
 */
package camera;

import androidx.camera.core.impl.SurfaceConfig;

public abstract class ActionClickListener {
    public static final int[] $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType = new int[SurfaceConfig.ConfigType.values().length];

    static {
        // Catching NoSuchFieldError leaves a slot at 0 if the library lacks that constant, instead
        // of failing class initialization.
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
