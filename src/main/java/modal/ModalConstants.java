package modal;

import java.util.concurrent.TimeUnit;

import keys.Pair2;

public abstract class ModalConstants {

    public static final Pair2 modalsGapSeconds;

    public static final Pair2 modalDelayAfterDetectionSeconds;

    static {
        // Default gap of 86400 seconds.
        Long l = TimeUnit.HOURS.toSeconds(24L);
        modalsGapSeconds = new Pair2("gap_between_modals_seconds", l);
        // Default delay of 2 seconds.
        l = 2L;
        modalDelayAfterDetectionSeconds = new Pair2(
                "modal_delay_after_detection_seconds",
                l
        );
    }
}
