package anr.exits;

import java.util.List;

/**
 * Where the process exit records come from.
 */
public interface ExitRecordSource {
    List load(android.content.Context context);
}
