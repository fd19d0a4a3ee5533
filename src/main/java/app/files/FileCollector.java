/*
 * Builds a file list from a ContextFile. Mode 0 returns a new list holding the context's files,
 * followed by its single file when one is present; other modes return the context's own list.
 */
package app.files;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class FileCollector implements ListOperation {

    public final int mode;

    public FileCollector(int i) {
        this.mode = i;
    }

    @NotNull
    @Override
    public Object execute(Object obj) {
        java.util.List result;
        switch(this.mode){
            case 0:
                ContextFile input = (ContextFile)obj;
                // Copying first means the add below goes into a fresh list, not into the one
                // getFiles returned.
                ArrayList list = new ArrayList(input.getFiles());
                CheckedFile checkedFile = input.getFile();
                if (checkedFile != null) {
                    list.add(checkedFile);
                }
                result = list;
                break;
            default:
                ContextFile context = (ContextFile)obj;

                result = context.getFiles();
        }

        return result;
    }
}
