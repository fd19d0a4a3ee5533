/*
 * Uses its one string two ways: execute treats it as a path, runs FileUtils.cryptFile in mode 1
 * and marks successful attachment files with "_e"; run treats it as disclaimer text, converts
 * links to coloured HTML, caps it at 100 characters and stores it on the holder from N2_2.t().
 */
package instabug.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import app.callbacks.DisclaimerHolder;
import core.AppConfig;
import app.util.ErrorLogger;
import app.task2.PackageTask;
import app.task2.ResultTask;
import com.google.android.gms.internal.measurement.N2_2;

import java.io.File;
import java.util.Locale;

public final class AttachmentMarkTask implements ResultTask, PackageTask {

    public final String input;

    public AttachmentMarkTask(String str) {
        this.input = str;
    }

    // Inserts "_e" before the extension of the processed attachment file.
    @Override // app.task2.ResultTask
    public final Object execute() {
        File file = new File(this.input);
        boolean a = FileUtils.cryptFile(1, file);
        if (a) {
            String str = this.input;
            // Non-attachment files are never renamed.
            if (FileUtils.isAttachmentPath(str) || str.contains("internal-attachments")) {
                int h = FileUtils.extensionIndex(str);
                // With h at the dot, "dir/a.png" becomes "dir/a_e.png"; an h of -1 leaves the
                // target empty and skips the rename.
                String target = h != -1 ? AppConfig.concat(str.substring(0, h), "_e", str.substring(h)) : "";
                if (!target.equals("")) {
                    file.renameTo(new File(target));
                }
            }
        }
        // Only cryptFile's outcome is returned; the rename result is ignored.
        return Boolean.valueOf(a);
    }

    @Override // app.task2.PackageTask
    public final void run() {
        Spanned f;
        String str = this.input;
        ErrorLogger.debug("IBG-BR", "setDisclaimerText: ".concat(String.valueOf(str)));
        if (str != null && !str.equals("")) {
            String replaceAll = str.replaceAll("\\[([^\\]]+)\\]\\((https?[^\\]]+)\\)", String.format("<font color=\"#%06X\"><a href=\"$2\">$1</a></font>", Integer.valueOf(AppConfig.getSettings().color & 16777215)));
            if (Build.VERSION.SDK_INT >= 24) {
                f = Html.fromHtml(replaceAll, 0);
            } else {
                f = Html.fromHtml(replaceAll);
            }
            // Longer text is cut to 100 characters, with "..." appended only when the cut copy is
            // a SpannableStringBuilder.
            if (f.length() > 100) {
                ErrorLogger.warn("IBG-BR", String.format(Locale.getDefault(), "The maximum limit of Disclaimer text is reached. Please note that maximum characters count is %d", 100));
                f = (Spanned) f.subSequence(0, 100);
                if (f instanceof SpannableStringBuilder) {
                    ((SpannableStringBuilder) f).append("...");
                }
            }
            DisclaimerHolder t = N2_2.t();
            if (t != null) {
                t.disclaimerText = f;
            }
        }
    }
}
