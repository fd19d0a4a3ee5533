package Yc;

import android.content.ContentValues;
import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;
import java.util.regex.Pattern;

import app.crash.UploadState;
import app.crash.db.CrashStore;
import app.crashdb.CrashTokenStore;
import app.files.AttachmentDirectories;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import model.AttachmentType;
import network.RequestBuilder;
import network.RequestParam;

/**
 * Steps of the SDK's crash upload: i(crash, context) goes on with a sent crash's
 * attachments: each file of the crash's attachments folder (files/instabug/attachments/<id>,
 * where crash.UncaughtCrashHandler put the app's file attachments) goes to
 * POST /crashes/:crash_token/attachments as a multipart "file" with metadata[file_type], and the
 * crash is removed once all are sent (a failed one keeps it ATTACHMENTS_READY_TO_BE_UPLOADED for
 * the next sync); uploadFiles(folder, token) sends a folder's files so (for ANRs and fatal hangs
 * too); d() notes that the crash step is over, j() logs that the server's rate limit holds crash
 * uploads back.
 */
public final class CrashUploadSteps {
    private CrashUploadSteps() {
    }

    public static void i(Xc.CrashRecord crash, Context context) {
        if (context == null || crash.a == null || crash.b == null) {
            return;
        }
        crash.f = UploadState.ATTACHMENTS_READY_TO_BE_UPLOADED;
        ContentValues values = new ContentValues();
        values.put("crash_state", crash.f.name());
        CrashStore.update(crash.a, values);
        File folder = new File(AttachmentDirectories.getAttachmentInternalDirectory(context), crash.a);
        if (uploadFiles(folder, crash.b)) {
            ErrorLogger.debug("IBG-CR", "crash " + crash.a + " attachments uploaded");
            CrashTokenStore.delete(crash.a);
            File[] rest = folder.listFiles();
            if (rest != null) {
                for (File file : rest) {
                    file.delete();
                }
            }
            folder.delete();
        }
    }

    /**
     * Sends each file of a report's folder (a crash's, ANR's or fatal hang's, with its state file)
     * to POST /crashes/:crash_token/attachments under the token the server answered with; a sent
     * file is deleted. True when all went.
     */
    public static boolean uploadFiles(File folder, String token) {
        File[] files = folder.listFiles();
        final boolean[] allSent = {true};
        if (files != null) {
            for (final File file : files) {
                if (file.getName().equals("state.json")) {
                    continue;
                }
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = Pattern.compile(":crash_token").matcher("/crashes/:crash_token/attachments").replaceAll(token);
                builder.method = "POST";
                builder.addParameter(new RequestParam(AttachmentType.ATTACHMENT_FILE, "metadata[file_type]"));
                builder.file = file;
                NetworkManager.newInstance().doRequestOnSameThread(2, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        file.delete();
                    }

                    @Override
                    public void onError(Object error) {
                        allSent[0] = false;
                        ErrorLogger.logError("IBG-CR", "attachment " + file.getName() + " couldn't be uploaded", (Throwable) error);
                    }
                });
            }
        }
        return allSent[0];
    }

    public static void d() {
        ErrorLogger.debug("IBG-CR", "crash upload step finished");
    }

    public static void j() {
        ErrorLogger.debug("IBG-CR", "You've reached the maximum number of requests in Crashes. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
    }
}
