package od;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads fatal hangs (shrunk name): d takes the next step for a hang, by its sync state; a hang
 * whose logs are sent is done and is dropped from the pending list.
 */
public final class c_2 {
    public final List<nd.a_2> pending = new ArrayList<>();

    public synchronized void d(nd.a_2 hang) {
        if (hang.f >= 3) {
            this.pending.remove(hang);
        } else if (!this.pending.contains(hang)) {
            this.pending.add(hang);
        }
    }
}
