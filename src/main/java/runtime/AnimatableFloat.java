package runtime;

/**
 * A float value that changes over time (read and written from the UI thread).
 */
public final class AnimatableFloat {
    private volatile float value;

    public AnimatableFloat(float value) {
        this.value = value;
    }

    public float floatValue() {
        return this.value;
    }

    public void setFloatValue(float value) {
        this.value = value;
    }
}
