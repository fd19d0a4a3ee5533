/*
 * Builds one scrolling page of feature requests in code. onCreateView makes the row column and
 * calls load; load sends a GET to /feature_reqs with page and my_posts; show, posted to the main
 * thread, rebuilds every row from the feature_reqs array. mine must be set before the view is
 * created for the page to ask for the user's own requests. refresh resets page to 1 and reloads
 * only when the view exists.
 */
package app.featurerequest.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.featuresrequest.R;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent2.IoExecutor;
import app.featurerequest.ui.RelativeDateFormatter;
import app.featurerequest.ui.StatusViewBinder;
import app.fragments.BaseFragment;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import app.util.TextClamp;
import network.RequestBuilder;
import network.RequestParam;
import status.FeatureRequestStatusEnum;
import threading.UiThread;

/**
 * One list page of the feature-requests screen (mine: the user's own requests), from
 * GET /feature_reqs: each request's title, description (clamped, "Read more"), status, date and
 * votes; a tap on the title opens its comments, a tap on the votes votes (or takes the vote back) and sends it (FeaturesRequestPlugin.b).
 * refresh() reloads it from the first page.
 */
public class FeaturesListFragment extends BaseFragment {
    /**
     * Pages count from 1; the value is sent as the page parameter.
     */
    public int page = 1;
    /**
     * Set by refresh and cleared once an answer is drawn.
     */
    public boolean needsReload;
    public boolean mine;
    /** The rows, one a request, in the server's order. */
    public LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        load();
        return scroll;
    }

    public void refresh() {
        page = 1;
        needsReload = true;
        // Before the view exists there is nothing to draw into, and onCreateView calls load
        // itself.
        if (getView() != null) {
            load();
        }
    }

    /** Asks the server for this page's requests; the answer is shown on the main thread. */
    public void load() {
        RequestBuilder builder = new RequestBuilder();
        builder.endpoint = "/feature_reqs";
        builder.method = "GET";
        // RequestParam takes the value first and the key second, e.g. page 1 of a mine page sends
        // page=1 and my_posts=true.
        builder.addParameter(new RequestParam(String.valueOf(page), "page"));
        builder.addParameter(new RequestParam(String.valueOf(mine), "my_posts"));
        builder.addHeader(new RequestParam("application/vnd.instabug.v1", "Accept"));
        builder.addHeader(new RequestParam("1", "version"));
        NetworkManager.newInstance().doRequest("FEATURES_REQUEST", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                final Object body = ((RequestResponse) response).getResponseBody();
                // Views are built only on the main thread, so show is posted there; a null body
                // becomes the text null, which fails to parse and is logged.
                UiThread.post(() -> show(String.valueOf(body)));
            }

            @Override
            public void onError(Object error) {
                // A failed request only logs; an error that isn't a Throwable is logged without a
                // cause.
                ErrorLogger.logError("IBG-FR", "fetching feature requests got error", error instanceof Throwable ? (Throwable) error : null);
            }
        });
    }

    void show(String body) {
        Context context = getContext();
        // A detached fragment, or an answer before onCreateView, draws nothing and leaves
        // needsReload as it was.
        if (context == null || rows == null) {
            return;
        }
        needsReload = false;
        // Each answer replaces every row; a parse failure partway keeps the rows made before it.
        rows.removeAllViews();
        try {
            JSONArray requests = new JSONObject(body).getJSONArray("feature_reqs");
            for (int i = 0; i < requests.length(); i++) {
                rows.addView(row(context, requests.getJSONObject(i)));
            }
        } catch (JSONException e) {
            ErrorLogger.logError("IBG-FR", "feature requests answer doesn't parse", e);
        }
    }

    private View row(Context context, JSONObject request) throws JSONException {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // A request without id or title throws JSONException here, which stops drawing the rest of
        // the page in show.
        row.setTag(request.getLong("id"));
        TextView title = new TextView(context);
        title.setText(request.getString("title"));
        final long featureId = request.getLong("id");
        final String featureTitle = request.getString("title");
        // The title opens this request's comments in the host activity, which must be a
        // FeaturesRequestActivity.
        title.setOnClickListener(v -> ((com.instabug.featuresrequest.ui.FeaturesRequestActivity) requireActivity()).showComments(featureId, featureTitle));
        row.addView(title);
        TextView description = new TextView(context);
        // The description is clamped with Read more and Read less labels; a missing description
        // shows empty.
        TextClamp.setExpandableText(description, request.optString("description", ""),
                context.getString(R.string.feature_request_read_more), context.getString(R.string.feature_request_read_less), true, null);
        row.addView(description);
        TextView status = new TextView(context);
        // A missing status reads as index 0, and a null or missing color_code is passed as null.
        StatusViewBinder.setStatus(FeatureRequestStatusEnum.fromIndex(request.optInt("status")),
                request.isNull("color_code") ? null : request.optString("color_code", null), status, context);
        row.addView(status);
        TextView date = new TextView(context);
        date.setText(RelativeDateFormatter.formatRelativeDate(context, request.optLong("date")));
        row.addView(date);
        final long id = request.getLong("id");
        // One-element arrays let the click lambda change the vote state it captured, since
        // captured locals must be effectively final.
        final boolean[] liked = {request.optBoolean("liked")};
        final int[] likes = {request.optInt("likes_count")};
        final Button vote = new Button(context);
        vote.setText(String.valueOf(likes[0]));
        vote.setSelected(liked[0]);
        vote.setOnClickListener(v -> {
            liked[0] = !liked[0];
            // Each tap flips the vote and moves the count by one, e.g. 4 likes, not liked, becomes
            // 5 liked, and a second tap returns to 4 not liked; the button changes before anything
            // is sent.
            likes[0] += liked[0] ? 1 : -1;
            vote.setText(String.valueOf(likes[0]));
            vote.setSelected(liked[0]);
            ud.c_2.a(id, liked[0]);
            // FeaturesRequestPlugin.b is run on the IO executor, off the main thread.
            IoExecutor.execute(FeaturesRequestPlugin::b);
        });
        row.addView(vote);
        return row;
    }
}
