/*
 * Carries out the two halves of removing an attachment from a bug report. Mode 0 runs on the I/O
 * executor: it drops the attachment from the current report's list, deletes its file, marks it
 * removed and takes it off the presenter's attachments list. When the file delete succeeds it
 * posts a mode-1 copy to the UI thread. Mode 1 removes the attachment from the fragment's
 * attachment sheet and refreshes it, if the view still exists.
 */
package bugreport.ui;

import com.instabug.bug.n_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.CacheEntry;
import app.cache.ServiceLocator;
import app.telemetry.ReproStepType;
import app.telemetry.ThreadSample;
import app.concurrent2.IoExecutor;
import app.util.ErrorLogger;

/**
 * Mode 0 deletes the attachment, any other mode removes it from the attachments list on screen.
 */
public final class AttachmentRemover implements Runnable {
    public final int mode;
    public final BugReportPresenter presenter;
    public final ThreadSample attachment;

    public AttachmentRemover(BugReportPresenter presenter, ThreadSample threadSample, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.attachment = threadSample;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                BugReportPresenter presenter = this.presenter;
                ThreadSample attachment = this.attachment;
                presenter.getClass();
                ErrorLogger.log("IBG-BR", "Removing attachment: " + attachment.name);
                // n_2.e().a may be null, and the list from getAttachments is only changed when it
                // is not.
                if (n_2.e().a != null) {
                    ((CopyOnWriteArrayList) n_2.e().a.getAttachments()).remove(attachment);
                }

                if (attachment.uri != null) {
                    File attachmentFile = new File(attachment.uri);
                    // For both video types the in-memory cache entry video.path is only read here,
                    // to decide whether to log success.
                    if (ReproStepType.EXTRA_VIDEO.equals(attachment.type) || ReproStepType.GALLERY_VIDEO.equals(attachment.type)) {
                        ErrorLogger.log("IBG-BR", "Removing video attachment");
                        CacheEntry cache = ServiceLocator.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
                        if (cache != null && cache.get("video.path") != null) {
                            ErrorLogger.log("IBG-BR", "video attachment removed successfully");
                        }

                        if (n_2.e().a != null) {
                            n_2.e().a.getClass();
                        }
                    }

                    // The UI update is posted only when the delete succeeds, so a missing file or
                    // failed delete leaves the sheet list as it was, even though the attachment is
                    // still marked removed below.
                    if (attachmentFile.delete()) {
                        ErrorLogger.log("IBG-BR", "attachment removed successfully");
                        IoExecutor.executeOnUi(new AttachmentRemover(presenter, attachment, 1));
                    }
                }

                // These steps run even without a uri or after a failed delete, so the entry the
                // click handler put in presenter.attachments is always taken out.
                attachment.removed = true;
                presenter.attachments.remove(attachment);

                break;
            }
            default: {
                // The presenter holds its view weakly, so a view that has already been collected
                // just skips the update.
                Reference viewRef = (WeakReference) this.presenter.viewReference;
                if (viewRef != null) {
                    ReportMeta reportView = (ReportMeta) viewRef.get();
                    if (reportView != null) {
                        BugReportFragment fragment = (BugReportFragment) reportView;
                        if (fragment.attachmentSheet != null) {
                            fragment.attachmentSheet.attachments.remove(this.attachment);
                            fragment.attachmentSheet.refresh();
                        }
                    }
                }
            }
        }
    }
}
