package app.batch;

import java.util.List;

/**
 * Processes a batch of items (a column of the report's data).
 */
public interface ListProcessor {
    void process(List items);
}
