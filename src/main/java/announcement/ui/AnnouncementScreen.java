package announcement.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import announcement.Announcement;
import announcement.AnnouncementStorage;
import app.concurrent2.IoExecutor;
import app.survey2.Question;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import response.EventType;
import response.ResponseEvent;
import response.SurveyStatus;

/**
 * Written for AnnouncementRouter's two announcement screens (fragments.AnnouncementFragment, the
 * "what's new" summary, and detail.AnnouncementDetailFragment, the single update message): the
 * shared card built in code (no layout resource) from the "announcement_item" argument
 * (app.survey2.Question: title, description, features, options as button texts). Tapping a
 * button records the user's answer on the shown announcement (AnnouncementActivity.I0) in its stored
 * row (an answered one then waits in app.pending.PendingResponses to be sent) and closes the screen.
 */
public abstract class AnnouncementScreen extends Fragment {
    public Question item;
    /** The hosting announcement screen and the announcement it shows (null outside one). */
    public AnnouncementActivity activity;
    public Announcement announcement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Bundle args = getArguments();
        item = args == null ? null : (Question) args.getSerializable("announcement_item");
        if (getActivity() instanceof AnnouncementActivity) {
            activity = (AnnouncementActivity) getActivity();
            announcement = activity.I0 instanceof Announcement ? (Announcement) activity.I0 : null;
        }
        Context context = requireContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        if (item != null) {
            addText(card, item.title, 20, true);
            addText(card, item.description, 15, false);
            addBody(card);
            addButtons(card);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(card);
        return scroll;
    }

    /** The screen's own part between the description and the buttons. */
    protected abstract void addBody(LinearLayout card);

    protected final TextView addText(LinearLayout parent, String text, int sizeSp, boolean bold) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        parent.addView(view);
        return view;
    }

    private void addButtons(LinearLayout card) {
        LinearLayout row = new LinearLayout(card.getContext());
        row.setGravity(Gravity.END);
        java.util.List options = item.options;
        if (options == null || options.isEmpty()) {
            options = java.util.Collections.singletonList(card.getContext().getString(android.R.string.ok));
        }
        for (int i = 0; i < options.size(); i++) {
            final boolean primary = i == 0;
            Button button = new Button(card.getContext());
            button.setText(String.valueOf(options.get(i)));
            button.setOnClickListener(v -> onButton(primary));
            row.addView(button);
        }
        card.addView(row);
    }

    /** The first button answers the announcement; any other dismisses it. */
    protected void onButton(boolean answered) {
        Activity activity = getActivity();
        if (activity instanceof AnnouncementActivity && ((AnnouncementActivity) activity).I0 instanceof Announcement) {
            final Announcement announcement = (Announcement) ((AnnouncementActivity) activity).I0;
            long now = System.currentTimeMillis() / 1000L;
            if (answered) {
                announcement.response.answered = true;
                announcement.response.timestamp = now;
                announcement.response.status = SurveyStatus.READY_TO_SEND;
                announcement.response.log.events.add(new ResponseEvent(EventType.SUBMIT, now, announcement.response.shownCount));
            } else {
                announcement.response.dismissCount++;
                announcement.response.log.events.add(new ResponseEvent(EventType.DISMISS, now, announcement.response.shownCount));
            }
            IoExecutor.execute(() -> {
                AnnouncementStorage.update(announcement);
                app.announcementmanager.AnnouncementsManager.getInstance().update();
            });
            ((AnnouncementActivity) activity).dismiss();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
