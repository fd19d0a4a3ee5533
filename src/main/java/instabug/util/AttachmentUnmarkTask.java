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
        // The rename runs only after cryptFile returns true.
        boolean a = FileUtils.cryptFile(2, file);
        if (a) {
            String str = this.path;
            if (FileUtils.isAttachmentPath(str) || str.contains("internal-attachments")) {
                // Removes every "_e" anywhere in the path, including directory names, not just the
                // suffix.
                file.renameTo(new File(str.replace("_e", "")));
            }
        }
        return Boolean.valueOf(a);
    }
}
