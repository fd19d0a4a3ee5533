/*
 * Finds the file named exactly spanId by checking the context's single file first and then its
 * file list. Returns null when neither matches.
 */
package app.files;

import java.io.File;
import java.util.Iterator;

public final class NamedFileSelector implements FileSelector {
    public final String spanId;

    public NamedFileSelector(String spanId) {

        this.spanId = spanId;
    }

    @Override
    public Object execute(Object input) {
        ContextFile context = (ContextFile) input;

        File candidate = context.getFile();
        File matchedFile = null;


        if (candidate != null) {
            if (candidate.getName().equals(this.spanId))
                matchedFile = candidate;
            else
                matchedFile = null;

            if (matchedFile != null) {
                return matchedFile;
            }
        }


        // Reached when the single file is null or has a different name. The first list entry with
        // that name wins, so later duplicates are ignored.
        Iterator iterator = context.getFiles().iterator();
        while (iterator.hasNext()) {
            CheckedFile next = (CheckedFile) iterator.next();
            if (next.getName().equals(this.spanId)) {
                matchedFile = next;
                break;
            }
        }

        return matchedFile;
    }
}
