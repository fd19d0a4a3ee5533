/*
 * Picks one file from a ContextFile according to the mode fixed at construction. Mode 0 returns
 * the context's own file only when it exists on disk, mode 1 returns that file unchecked, and any
 * other mode scans the context's file list for the entry with the smallest lastModified. Every
 * branch returns null when nothing qualifies.
 */
package app.files;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class CandidateFileSelector implements FileSelector {

    /**
     * Set once in the constructor; every value other than 0 and 1 takes the list-scan branch.
     */
    public final int mode;

    public CandidateFileSelector(int i) {
        this.mode = i;
    }

    @Override
    public Object execute(Object obj) {
        int i = this.mode;
        File res;

        switch(i){
            case 0:
                ContextFile internalContext = (ContextFile) obj;
                File internalFile = internalContext.getFile();
                // A null file and a file missing from disk both fall through to a null result.
                if (internalFile != null) {
                    boolean exists = internalFile.exists();
                    if (exists) {
                        res = internalFile;
                        return res;
                    }
                }
                res = null;
                break;
            case 1:
                    ContextFile context = (ContextFile)obj;
                    res = context.getFile();
                break;
            default:
                // Oldest file, only once more than 100 files exist
                ContextFile filesContext = (ContextFile)obj;
                    List files = filesContext.getFiles();
                    Iterable candidates = files;
                    // The threshold is strict: 100 files yield null, while 101 files get scanned.
                    if (100 >= files.size()) {
                        candidates = null;
                    }


                    if (candidates != null) {
                        Iterator iterator = candidates.iterator();
                        if (!iterator.hasNext()) {
                            res = null;
                        } else {
                            Object oldest = iterator.next();
                            // A lone element would be returned without reading its timestamp,
                            // though with over 100 files this branch is not reached.
                            if (!iterator.hasNext()) {
                                res = (CheckedFile) oldest;
                            } else {
                                long oldestModified = ((CheckedFile)oldest).lastModified();
                                do {
                                    Object next = iterator.next();
                                    long nextModified = ((CheckedFile)next).lastModified();
                                    // The strict comparison keeps the earlier entry on ties; for
                                    // example, timestamps 5, 3, 3 select the second file.
                                    if (oldestModified > nextModified) {
                                        oldest = next;
                                        oldestModified = nextModified;
                                    }
                                } while (iterator.hasNext());
                                res = (CheckedFile) oldest;
                            }
                        }
                    } else {
                        res = null;
                    }
                break;
        }
        return res;
    }
}
