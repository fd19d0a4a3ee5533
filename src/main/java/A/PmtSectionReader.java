package A;

import N2.ParsableByteArray;
import N2.TimestampAdjuster;
import Q3.SectionPayloadReader;
import Q3.TsExtractor;
import Q3.TrackIdGenerator;
import k3.p_2;

/**
 * Reads a program map table section of one PID: its stream entries become readers
 * of the extractor.
 */
public final class PmtSectionReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int pid;
    public int sectionsRead;

    public PmtSectionReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void e(TimestampAdjuster adjuster, p_2 output, TrackIdGenerator trackIds) {
    }

    @Override
    public void b(ParsableByteArray data) {
        if (data.t() != 2) {
            return;
        }
        this.sectionsRead++;
    }
}
