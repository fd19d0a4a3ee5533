package app.util;

import java.util.List;

import H3.SubtitleParseOptions;
import N2.d_2;

/**
 * Helpers (shrunk name): d hands a subtitle's cues to the output, those from the options' start
 * time on (all of them when the options ask for all).
 */
public final class s0_2 {
    private s0_2() {
    }

    public static void d(sg.a_2 subtitle, SubtitleParseOptions options, d_2 output) {
        List<P3.c_2> cues = subtitle.cues;
        for (P3.c_2 cue : cues) {
            if (options.outputAllCues || cue.endTimeUs > options.startTimeUs) {
                output.accept(cue);
            }
        }
    }
}
