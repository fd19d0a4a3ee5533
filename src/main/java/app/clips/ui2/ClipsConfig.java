package app.clips.ui2;

/**
 * As used by its caller (app.wrapper.ConfigTask kind 3, "applies value to one setting"): the
 * clips setting the SDK's API sets (a count, 3 unless set); apply() stores a new value.
 */
public final class ClipsConfig {
    public static volatile int value = 3;

    private ClipsConfig() {
    }

    public static void apply(int newValue) {
        value = newValue;
    }
}
