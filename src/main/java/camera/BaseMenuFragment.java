package camera;

import android.view.Surface;

/**
 * The outcome of handing a surface to a camera output: code 0 when the surface was used and
 * released, 1 when the request was cancelled before it was used.
 */
public final class BaseMenuFragment {
    public final int code;
    public final Surface surface;

    public BaseMenuFragment(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
