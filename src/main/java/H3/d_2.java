package H3;

import java.util.List;

/**
 * Parsed subtitle cues, as a whole (shrunk name).
 */
public final class d_2 {
    public final List<Object> cues;

    public d_2(List<Object> cues) {
        this.cues = cues;
    }
}
