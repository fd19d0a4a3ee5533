package app.lambda2;

import android.view.Choreographer;

/**
 * A frame callback that hands each frame's time to the waiting frame request.
 */
public abstract class FrameCallbackListener implements Choreographer.FrameCallback {
}
