package H3;

import java.util.List;

/**
 * Parsed subtitle cues, as a whole.
 */
public final class ParsedCues {
    public final List<Object> cues;

    public ParsedCues(List<Object> cues) {
        this.cues = cues;
    }
}
