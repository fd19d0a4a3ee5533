package detail;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import announcement.ui.AnnouncementScreen;
import app.telemetry.ReportHelper;

/**
 * As used by its caller (announcement.ui.AnnouncementRouter, code 101): the single announcement
 * detail (update message): title and description, then the buttons; answering it opens the
 * item's Android store link when it has one (config.download_links.android). See
 * AnnouncementScreen.
 */
public class AnnouncementDetailFragment extends AnnouncementScreen {
    @Override
    protected void addBody(LinearLayout card) {
    }

    @Override
    protected void onButton(boolean answered) {
        String link = null;
        if (answered && item != null && item.downloadLinks != null && item.downloadLinks.value instanceof ReportHelper) {
            Object value = ((ReportHelper) item.downloadLinks.value).value;
            link = value instanceof String && !((String) value).isEmpty() ? (String) value : null;
        }
        if (link != null && getContext() != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (RuntimeException e) {
                app.util.ErrorLogger.error("IBG-Surveys", "store link couldn't be opened: " + e.getMessage());
            }
        }
        super.onButton(answered);
    }
}
