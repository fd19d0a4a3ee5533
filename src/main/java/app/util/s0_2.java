package app.util;

import java.util.List;

import H3.SubtitleParseOptions;
import N2.Consumer;

/**
 * Helpers (shrunk name): d hands a subtitle's cues to the output, those from the options' start
 * time on (all of them when the options ask for all).
 */
public final class s0_2 {
    private s0_2() {
    }

    public static void d(sg.a_2 subtitle, SubtitleParseOptions options, Consumer output) {
        List<P3.WebvttCueInfo> cues = subtitle.cues;
        for (P3.WebvttCueInfo cue : cues) {
            if (options.outputAllCues || cue.endTimeUs > options.startTimeUs) {
                output.accept(cue);
            }
        }
    }
}
