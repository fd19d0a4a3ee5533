/*
 * Counts the entries of a SampleWindow that isRecent reports as recent against one reading of
 * SystemClock.elapsedRealtime, and returns the window length, that count and the constant 8 in a
 * SampleSummary.
 */
package app.clips.ui2;

import android.os.SystemClock;
import sampling.SampleWindow;
import summary.SampleSummary;

public abstract class RecentCounter {
    public static SampleSummary summarizeSamples(SampleWindow sampleWindow) {
        long l = SystemClock.elapsedRealtime();
        int n = sampleWindow.length();
        int n2 = 0;
        int n3 = 0;
        while (n2 < n) {
            int n4 = n3;
            if (sampleWindow.isRecent(l, n2)) {
                n4 = n3 + 1;
            }
            ++n2;
            n3 = n4;
        }
        return new SampleSummary(n, n3, 8);
    }
}
