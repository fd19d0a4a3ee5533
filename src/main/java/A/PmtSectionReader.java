package A;

import N2.q_2;
import N2.v_2;
import Q3.D_2;
import Q3.F_2;
import Q3.H_2;
import k3.p_2;

/**
 * Reads a program map table section of one PID: its stream entries become readers
 * of the extractor.
 */
public final class PmtSectionReader implements D_2 {
    public final F_2 extractor;
    public final int pid;
    public int sectionsRead;

    public PmtSectionReader(F_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void e(v_2 adjuster, p_2 output, H_2 trackIds) {
    }

    @Override
    public void b(q_2 data) {
        if (data.t() != 2) {
            return;
        }
        this.sectionsRead++;
    }
}
