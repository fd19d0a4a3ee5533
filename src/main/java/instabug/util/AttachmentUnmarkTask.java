/*
 * Reverses the attachment marking: runs FileUtils.cryptFile in mode 2 on the path and, on success,
 * renames attachment files to drop the "_e" marker, returning cryptFile's result.
 */
package instabug.util;

import app.task2.ResultTask;

import java.io.File;

public final class AttachmentUnmarkTask implements ResultTask {

    public final String path;

    public AttachmentUnmarkTask(String str) {
        this.path = str;
    }

    @Override // app.task2.ResultTask
    public final Object execute() {
        File file = new File(this.path);
        boolean a = FileUtils.cryptFile(2, file);
        if (a) {
            String str = this.path;
            if (FileUtils.isAttachmentPath(str) || str.contains("internal-attachments")) {
                // Removes only the last "_e" in the path, which is the marker suffix.
                int i = str.lastIndexOf("_e");
                file.renameTo(new File(i < 0 ? str : str.substring(0, i) + str.substring(i + 2)));
            }
        }
        return Boolean.valueOf(a);
    }
}
