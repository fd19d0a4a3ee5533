package fragments;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import announcement.ui.AnnouncementScreen;
import announcements.NewFeaturesAdapter;

/**
 * As used by its caller (announcement.ui.AnnouncementRouter, code 100): the "what's new"
 * announcement summary: the item's title and description, then each new feature (title and
 * description, in a list made by announcements.NewFeaturesAdapter), then the buttons. See AnnouncementScreen.
 */
public class AnnouncementFragment extends AnnouncementScreen {
    @Override
    protected void addBody(LinearLayout card) {
        RecyclerView features = new RecyclerView(card.getContext());
        features.setLayoutManager(new LinearLayoutManager(card.getContext()));
        features.setAdapter(new NewFeaturesAdapter(activity, item));
        card.addView(features);
    }
}
