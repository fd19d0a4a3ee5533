package fragments;

import android.widget.LinearLayout;

import announcement.ui.AnnouncementScreen;
import app.survey2.QuestionFeature;

/**
 * Written from its caller (announcement.ui.AnnouncementRouter, code 100): the "what's new"
 * announcement summary: the item's title and description, then each new feature (title and
 * description), then the buttons. See AnnouncementScreen.
 */
public class AnnouncementFragment extends AnnouncementScreen {
    @Override
    protected void addBody(LinearLayout card) {
        if (item.features == null) {
            return;
        }
        for (Object feature : item.features) {
            QuestionFeature newFeature = (QuestionFeature) feature;
            addText(card, newFeature.title, 16, true);
            addText(card, newFeature.description, 14, false);
        }
    }
}
