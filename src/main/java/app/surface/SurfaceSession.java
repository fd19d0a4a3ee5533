package app.surface;

import app.runner.GlideTargetCallback;
import common.ScrollListener;

/** The surface request a preview currently serves, its target and the release callback. */
public class SurfaceSession {
    public ScrollListener currentRequest;
    public Object currentTarget;
    public GlideTargetCallback releaseCallback;

    public SurfaceSession() {
    }
}
