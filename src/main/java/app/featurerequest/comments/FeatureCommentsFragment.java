/*
 * Builds the comments screen in code and keeps it in step with the server. onCreateView lays out
 * the heading, the comment list, the input and the send button, then calls load. load's answer is
 * drawn by show on the main thread, and a comment the server accepts clears the field and calls
 * load again. featureId and title must be set, as of does, before the view is created.
 */
package app.featurerequest.comments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.featurerequest.ui.RelativeDateFormatter;
import app.fragments.BaseFragment;
import app.network.SwitchableTask;
import app.rects.RectsHolder;
import app.util.ErrorLogger;
import comments.CommentDraft;
import routing.RouteContinuation;
import threading.UiThread;

/**
 * A feature request's comments: its timeline (SwitchableTask.fetchFeatureRequest, GET
 * /feature_reqs/{id}/timeline) and a field to add one (SwitchableTask.addComment, POST
 * /feature_reqs/{id}/comment; a blank comment shows the field's error and sends nothing). The
 * timeline is fetched again once the server took the comment.
 */
public class FeatureCommentsFragment extends BaseFragment {
    public long featureId;
    public String title;
    /** The comments, oldest first: "name: body (when)". */
    public LinearLayout comments;
    public EditText input;
    public Button send;

    public static FeatureCommentsFragment of(long featureId, String title) {
        FeatureCommentsFragment fragment = new FeatureCommentsFragment();
        fragment.featureId = featureId;
        fragment.title = title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(context);
        heading.setText(title);
        root.addView(heading);
        comments = new LinearLayout(context);
        comments.setOrientation(LinearLayout.VERTICAL);
        root.addView(comments);
        input = new EditText(context);
        root.addView(input);
        send = new Button(context);
        send.setText(R.string.feature_requests_new_positive_button);
        send.setOnClickListener(v -> addComment());
        root.addView(send);
        // Fetching starts once the views exist, so the first answer finds comments already built.
        load();
        return root;
    }

    public void load() {
        SwitchableTask.getInstance().fetchFeatureRequest(featureId, new RouteContinuation() {
            @Override
            public void onSucceeded(Object response) {
                // Views are touched only on the main thread, so drawing is posted there; a null
                // response becomes the text null, which fails to parse and is logged by show.
                UiThread.post(() -> show(String.valueOf(response)));
            }

            @Override
            public void onFailed(Throwable error) {
                // A failed fetch only logs, and the list keeps what it showed before.
                ErrorLogger.logError("IBG-FR", "fetching the comments got error", error);
            }
        });
    }

    void show(String body) {
        Context context = getContext();
        // The fragment may be detached by the time the answer arrives; with no context nothing is
        // drawn.
        if (context == null) {
            return;
        }
        // Each answer replaces the list; if parsing fails partway, the rows added before the
        // failure stay.
        comments.removeAllViews();
        try {
            JSONArray timeline = new JSONObject(body).getJSONArray("timeline");
            for (int i = 0; i < timeline.length(); i++) {
                JSONObject item = timeline.getJSONObject(i);
                TextView comment = new TextView(context);
                // A missing name or body becomes empty and a missing date reads as 0, e.g.
                // {"name":"A","body":"ok"} shows "A: ok (" plus the formatted 0 and ")".
                comment.setText(item.optString("name", "") + ": " + item.optString("body", "")
                        + " (" + RelativeDateFormatter.formatRelativeDate(context, item.optLong("date")) + ")");
                comments.addView(comment);
            }
        } catch (JSONException e) {
            ErrorLogger.logError("IBG-FR", "the comments answer doesn't parse", e);
        }
    }

    void addComment() {
        String body = input.getText() == null ? "" : input.getText().toString();
        // A null or whitespace-only comment sets the field's required error, and no request is
        // made.
        if (body.trim().isEmpty()) {
            input.setError(getString(R.string.feature_requests_new_err_msg_required));
            return;
        }
        // The draft is stamped with the current time and carries the e-mail the user entered
        // earlier.
        CommentDraft draft = new CommentDraft(featureId, body, System.currentTimeMillis(),
                null, userprefs.UserPrefs.getEnteredEmail());
        SwitchableTask.getInstance().addComment(draft, new RectsHolder() {
            @Override
            public void onJsonResponse(JSONObject response) {
                // The field is cleared and the timeline fetched again, so the new comment shows.
                UiThread.post(() -> {
                    input.setText("");
                    load();
                });
            }

            @Override
            public void onResponse(Throwable error) {
                // A failed post only logs; the typed text stays in the field.
                ErrorLogger.logError("IBG-FR", "adding the comment got error", error);
            }
        });
    }
}
