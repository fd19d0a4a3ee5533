/*
 * Performs one of three file actions, chosen by type, on the input passed to execute: removing a
 * session's subdirectory, ensuring a .txt batch file exists, or looking up a session's files.
 * execute casts its input by type, File for type 0 and unlisted values and CheckedFile for type 1,
 * so a mismatched input fails with ClassCastException.
 */
package app.sessions3;

import kotlin.io.FilesKt;
import app.files.CheckedFile;
import app.files.Operation;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import kotlin.Unit;
import app.util.ErrorReporter;
import app.util.FileOperations;
import app.util.ResultHelper;

public final class FileOperation implements Operation {
    // 0: delete a session directory, 1: create a batch file, 2: look up a session's files
    public final int type;
    public final String name;

    public FileOperation(String str, int i) {
        this.type = i;
        // Only type 2 accepts a null name; type 1 and every other value throw on null.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(str, "batchName");
                this.name = str;
                return;
            case 2:
                this.name = str;
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "sessionId");
                this.name = str;
                return;
        }
    }

    @Override
    public final Object execute(Object obj) {
        switch (this.type) {
            case 0: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "input");
                String sessionId = this.name;
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                File file2 = new File(file, sessionId);
                // A missing directory is skipped, so deleting an unknown session just returns
                // Unit.
                if (!file2.exists()) {
                    file2 = null;
                }
                if (file2 != null) {
                    FilesKt.deleteRecursively(file2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CheckedFile checkedFile = (CheckedFile) obj;
                Intrinsics.checkNotNullParameter(checkedFile, "input");
                Object result;
                try {
                    CheckedFile directory = (CheckedFile) FileOperations.nullIfMissing(checkedFile);
                    if (directory != null) {
                        FileOperations.createDirectory(directory);
                    }
                    // The file is the name plus .txt in the input directory, e.g. name b7 gives
                    // b7.txt; an existing file is left untouched.
                    File file3 = new File(checkedFile, this.name + ".txt");
                    result = file3;
                    if (!file3.exists()) {
                        FileOperations.createFile(file3);
                    }
                } catch (Throwable th) {
                    // Errors are captured as a failure result and passed to logErrorDefaultTag
                    // along with the file-or-failure value, so type 1 returns Unit instead of
                    // propagating them.
                    result = ResultHelper.createFailure(th);
                }
                ErrorReporter.logErrorDefaultTag(6, result, "[File Op] Failed to create new batch file (Hub Op).", null);
                return Unit.INSTANCE;
            }
            default: {
                File file4 = (File) obj;
                Intrinsics.checkNotNullParameter(file4, "input");
                SessionFiles sessionFiles = new SessionFiles(file4, this.name);
                // A missing session directory yields null rather than a SessionFiles.
                return !sessionFiles.getSessionDir().exists() ? null : sessionFiles;
            }
        }
    }
}
