/*
 * Fetches announcements from the SDK server and parses them into Announcement objects. fetch
 * builds a GET request to /announcements/v2, adding a locale parameter when one is given. It
 * raises the callback's AnnouncementManager's isFetching flag and sends the request through
 * NetworkManager. On a response, parse turns the body into announcements, the fetch time is
 * recorded in AnnouncementSettings, and the list goes to onFetchSucceeded. A parse failure or a
 * request error lowers isFetching and goes to onFetchFailed instead.
 */
package announcement;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.network.RequestCallbacks;
import app.settings.AnnouncementSettings;
import app.tasks3.ConditionalPropertyParcel;
import app.targeting.PrimitiveTypeCondition;
import network.RequestBuilder;
import network.RequestParam;
import survey.announcements.AnnouncementManager;

/**
 * As used by its caller (AnnouncementManager.fetchAnnouncements, kept in
 * AppContextProvider.fetcher): fetches the app's announcements for a locale from the SDK server
 * (GET /announcements/v2?locale=...) on the network executor, and hands the parsed list (or the
 * failure) to the callback's AnnouncementManager (ConditionalPropertyParcel kind 16).
 */
public final class AnnouncementFetcher {

    /**
     * callback.target must be an AnnouncementManager: the cast throws ClassCastException before
     * any request is sent.
     */
    public void fetch(String locale, final ConditionalPropertyParcel callback) throws JSONException {
        RequestBuilder builder = new RequestBuilder();
        builder.endpoint = "/announcements/v2";
        builder.method = "GET";
        if (locale != null) {
            builder.addParameter(new RequestParam(locale, "locale"));
        }
        final AnnouncementManager manager = (AnnouncementManager) callback.target;
        // The flag is raised before doRequest, so it is already true when either callback runs.
        manager.isFetching = true;
        NetworkManager.newInstance().doRequest("ANNOUNCEMENTS", 1, builder.build(), new RequestCallbacks() {
            @Override
            public void onResponse(Object response) {
                try {
                    Object body = ((RequestResponse) response).getResponseBody();
                    // A null body is parsed as "{}", which has no "announcements" array, so the
                    // manager gets an empty list rather than an error.
                    ArrayList<Announcement> list = parse(body == null ? "{}" : body.toString());
                    // The fetch time is stored only when the settings and their editor exist;
                    // otherwise that step is skipped and the list is still delivered.
                    if (AnnouncementSettings.getInstance() != null && AnnouncementSettings.getInstance().editor != null) {
                        AnnouncementSettings.getInstance().editor
                                .putLong("announcements_last_fetch_time", System.currentTimeMillis()).apply();
                    }
                    manager.onFetchSucceeded(list);
                } catch (JSONException | RuntimeException e) {
                    manager.isFetching = false;
                    manager.onFetchFailed(e);
                }
            }

            @Override
            public void onError(Object error) {
                manager.isFetching = false;
                // An error that is not a Throwable is wrapped by its string form; for example, an
                // Integer 404 becomes an Exception with message "404".
                manager.onFetchFailed(error instanceof Throwable ? (Throwable) error : new Exception(String.valueOf(error)));
            }
        });
    }

    /** The announcements of a response body {"announcements": [...]}. */
    public static ArrayList<Announcement> parse(String body) throws JSONException {
        // A missing "announcements" key yields an empty list, but a body that is not a JSON object
        // throws JSONException.
        JSONArray array = new JSONObject(body).optJSONArray("announcements");
        ArrayList<Announcement> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Announcement announcement = new Announcement();
            // id is the only required field: getLong throws when it is absent, which fails the
            // whole parse. The other fields fall back to 0 or null.
            announcement.id = json.getLong("id");
            announcement.type = json.optInt("type");
            announcement.title = json.optString("title", null);
            announcement.displayMode = json.optInt("display_mode");
            announcement.metadata.locale = json.optString("locale", null);
            announcement.metadata.config.timing.delaySeconds = json.optInt("delay");
            JSONArray items = json.optJSONArray("announcement");
            if (items != null) {
                announcement.items = app.survey2.Question.fromJsonArray(items);
            }
            JSONObject conditions = json.optJSONObject("conditions");
            if (conditions != null) {
                // Without an "operator" field, the conditions are combined with "and".
                announcement.audience.conditions.operator = conditions.optString("operator", "and");
                // All three arrays are read into PrimitiveTypeCondition entries, appended to lists
                // the new Announcement already holds.
                readConditions(conditions.optJSONArray("primitive_types"), announcement.audience.conditions.primitiveTypeConditions);
                readConditions(conditions.optJSONArray("custom_attributes"), announcement.audience.conditions.customAttributeConditions);
                readConditions(conditions.optJSONArray("user_events"), announcement.audience.conditions.userEventConditions);
            }
            list.add(announcement);
        }
        return list;
    }

    /**
     * Each entry must be a JSON object, or getJSONObject throws. A missing key, operator or value
     * becomes null, and a null array adds nothing.
     */
    private static void readConditions(JSONArray array, ArrayList<PrimitiveTypeCondition> into) throws JSONException {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            into.add(new PrimitiveTypeCondition(json.optString("key", null), json.optString("operator", null), json.optString("value", null)));
        }
    }
}
