package h4;

/**
 * The animation state of a circular progress spinner: how many full cycles it
 * has run (e) and whether it is finishing (f). a(t, ring, lastFrame) sets the ring's arc for the
 * point t (0..1) of the current cycle: the arc grows during the first half and shrinks from its
 * start during the second, while the ring turns a fifth of a circle per cycle.
 */
public final class SpinnerAnimationState {
    private static final float MAX_PROGRESS_ARC = 0.8f;
    private static final float MIN_PROGRESS_ARC = 0.01f;
    private static final float RING_ROTATION = 0.21f;

    public float e;
    public boolean f;
    public float rotation;

    public void a(float interpolatedTime, SpinnerRing ring, boolean lastFrame) {
        if (f) {
            // Finishing: the arc closes to its minimum and the ring completes its turn.
            ring.e = ring.k;
            ring.f = ring.k + MIN_PROGRESS_ARC + (ring.l - ring.k) * (1f - interpolatedTime);
            ring.g = ring.m + RING_ROTATION * interpolatedTime;
            return;
        }
        if (interpolatedTime != 1f || lastFrame) {
            float startTrim;
            float endTrim;
            if (interpolatedTime < 0.5f) {
                float scaled = interpolatedTime / 0.5f;
                startTrim = ring.k;
                endTrim = startTrim + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * scaled + MIN_PROGRESS_ARC;
            } else {
                float scaled = (interpolatedTime - 0.5f) / 0.5f;
                endTrim = ring.k + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC);
                startTrim = endTrim - ((MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * (1f - scaled) + MIN_PROGRESS_ARC);
            }
            ring.e = startTrim;
            ring.f = endTrim;
            ring.g = ring.m + RING_ROTATION * interpolatedTime;
            rotation = 216f * (interpolatedTime + e);
        }
    }
}
