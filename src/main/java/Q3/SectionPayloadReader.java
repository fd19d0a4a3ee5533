package Q3;

import N2.ParsableByteArray;
import N2.TimestampAdjuster;
import k3.p_2;

/**
 * Reads the sections of one PID of a transport stream: e is set up with the
 * timestamp adjuster, the output and the track ids; b reads one section.
 */
public interface SectionPayloadReader {
    void e(TimestampAdjuster adjuster, p_2 output, TrackIdGenerator trackIds);

    void b(ParsableByteArray data);
}
