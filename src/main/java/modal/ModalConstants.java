/*
 * Defines two default settings as kotlin Pairs of a setting name and a value in seconds: a gap
 * between modals and a delay after detection.
 */
package modal;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public abstract class ModalConstants {

    public static final Pair modalsGapSeconds;

    public static final Pair modalDelayAfterDetectionSeconds;

    static {
        // 24 hours converts to 86400 seconds.
        Long l = TimeUnit.HOURS.toSeconds(24L);
        modalsGapSeconds = new Pair("gap_between_modals_seconds", l);
        l = 2L;
        modalDelayAfterDetectionSeconds = new Pair(
                "modal_delay_after_detection_seconds",
                l
        );
    }
}
