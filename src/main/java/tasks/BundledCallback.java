package tasks;

import app.network.RequestCallbacks;
import model.Bug;
import model.BugStatus;

/**
 * Kind 3: the answer to a bug upload (filter, bug, context): a sent bug keeps its id on the server
 * (temporaryServerToken), then its logs and attachments go (BugFilter.uploadLogs); a
 * refusal for the rate limit (errors.RateLimitError) blocks bug uploads for its period (the
 * bug_reporting_rate_limited_until preference app.runner.TaskRunner kind 14 checks) and the bug
 * stays cached for a later upload (util.RateLimitHandler).
 */
public final class BundledCallback implements RequestCallbacks {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BundledCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        Bug bug = (Bug) second;
        Object body = response instanceof com.instabug.library.networkv2.RequestResponse
                ? ((com.instabug.library.networkv2.RequestResponse) response).getResponseBody() : null;
        try {
            bug.temporaryServerToken = body == null ? null : new org.json.JSONObject(body.toString()).optString("id", null);
        } catch (org.json.JSONException e) {
            android.util.Log.e("IBG-BR", "Bug " + bug.id + ": no id in the answer " + body);
        }
        bug.status = BugStatus.LOGS_READY_TO_BE_UPLOADED;
        android.util.Log.d("IBG-BR", "Bug " + bug.id + " reported");
        ((app.bugs.BugFilter) first).uploadLogs(bug, (android.content.Context) third);
    }

    @Override
    public void onError(Object error) {
        Bug bug = (Bug) second;
        if (error instanceof errors.RateLimitError) {
            android.content.SharedPreferences limits = prefs.BugReportingPrefs.getPreferences();
            if (limits != null) {
                limits.edit().putLong("bug_reporting_rate_limited_until",
                        System.currentTimeMillis() + ((errors.RateLimitError) error).period * 1000L).apply();
            }
            util.RateLimitHandler.onRateLimited(bug, (android.content.Context) third);
            return;
        }
        android.util.Log.e("IBG-BR", "Reporting bug " + bug.id + " failed: " + error);
    }
}
