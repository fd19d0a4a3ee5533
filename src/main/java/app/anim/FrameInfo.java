package app.anim;

/**
 * The values an animation's value callback is asked with for one frame: the keyframe span, the
 * start/end values and the progress (linear, interpolated, overall).
 */
public final class FrameInfo {
    public final int kind;
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;

    public FrameInfo(int kind) {
        this.kind = kind;
    }
}
