/*
 * Reports whether a path carries the "_e" marker just before its extension, as AttachmentMarkTask
 * adds; throwError never returns, always throwing CodedException with code 4 for the path.
 */
package instabug.util;

import errors.CodedException;
import storage.FileOperation;
import app.task2.ResultTask;

public final class EncryptedPathCheck implements ResultTask, FileOperation {

    public final String path;

    public EncryptedPathCheck(String str) {
        this.path = str;
    }

    @Override // app.task2.ResultTask
    public final Object execute() {
        String str = this.path;
        int extensionIndex = FileUtils.extensionIndex(str);
        // Paths without an extension count as unmarked.
        if (extensionIndex < 0) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(str.substring(0, extensionIndex).endsWith("_e"));
    }

    @Override // storage.FileOperation
    public final Object throwError() {
        throw new CodedException(this.path, 4);
    }
}
