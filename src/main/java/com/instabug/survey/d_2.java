package com.instabug.survey;

/**
 * The SDK's surveys manager (shrunk name). Its members are added by the code that calls them
 * (tasks/DispatchRunnable, app/tasks3/MultiCallbackDelegate, app/async/TaskRunnable,
 * com/bumptech/glide/n_2).
 */
public class d_2 {
    /**
     * Stores the country the device resolved to (JSON, key "survey_resolve_country_code") in the
     * survey and announcement preferences, for the surveys' and announcements' country targeting.
     */
    public static void c(app.geo.CountryInfo countryInfo) {
        String json;
        try {
            json = countryInfo.toJson();
        } catch (org.json.JSONException e) {
            app.util.ErrorLogger.logError("IBG-Surveys", "Can't store country info due to: " + e.getMessage());
            return;
        }
        app.prefs.PreferenceStore[] stores = {app.prefs.PreferenceStore.getSurveyStore(), app.prefs.PreferenceStore.getAnnouncementStore()};
        for (app.prefs.PreferenceStore store : stores) {
            if (store != null && store.editor != null) {
                store.editor.putString("survey_resolve_country_code", json);
                store.editor.apply();
            }
        }
    }

    /** The application context (a WeakReference), set when the manager starts. */
    public Object b;
    /** The app version last seen (app.db.DatabaseSession kind 5), set by tasks.DispatchRunnable kind 21. */
    public Object d;

    /**
     * Called after the app version was read: surveys and announcements answered on an older app
     * version may be shown again, so the last-fetch time is cleared and the next start refetches.
     */
    public static void i() {
        app.prefs.PreferenceStore[] stores = {app.prefs.PreferenceStore.getSurveyStore(), app.prefs.PreferenceStore.getAnnouncementStore()};
        for (app.prefs.PreferenceStore store : stores) {
            if (store != null && store.editor != null) {
                store.editor.remove("survey_resolve_country_code_last_fetch");
                store.editor.apply();
            }
        }
    }

    /**
     * app.async.TaskRunnable's default kind hands the manager a string on the SDK thread; what the
     * manager does with it is not known from its callers, so it is only logged for now.
     */
    public void d(String token) {
        app.util.ErrorLogger.logDebug("IBG-Surveys", "Surveys request for token " + token);
    }

    private static d_2 instance;

    /** The running surveys manager, or null while the SDK has no application context. */
    public static synchronized d_2 f() {
        android.content.Context context = app.wrapper.AppContextProvider.getApplicationContext();
        if (context == null) {
            return null;
        }
        if (instance == null) {
            instance = new d_2();
            instance.b = new java.lang.ref.WeakReference<>(context);
        }
        return instance;
    }

    /** When an SDK prompt (survey or announcement) was last shown, in ms; 0 before any. */
    public volatile long lastPromptShownAt;

    /** Notes that a prompt is being shown now. */
    public void j() {
        lastPromptShownAt = System.currentTimeMillis();
    }
    /**
     * After a surveys fetch (app.core2.SurveyFetchCallback): the first fetched survey meant for
     * this user (isTargeted) goes to the show step (app.handler.CallbackRunner, which applies the
     * survey's show rules), posted as an announcement's show is, through the shared handler; before
     * any activity shows, it waits for the first one to resume.
     */
    public void showFirstValidSurvey() {
        for (models.Survey survey : app.utils.BitmapUtils.surveys) {
            if (isTargeted(survey)) {
                app.handler.MultiTypeHandler handler = app.handler.MultiTypeHandler.getInstance();
                handler.pendingRunnable = new app.handler.CallbackRunner(handler, survey);
                app.chat.sync.ActivityTracker.runWhenResumed(handler.pendingRunnable);
                return;
            }
        }
    }

    /**
     * The survey's targeting: an active, not cancelled survey with questions whose audience's
     * conditions hold, checked as AnnouncementManager checks an announcement's (none: valid; else
     * the primitive types, custom attributes and user events combined with the operator).
     */
    public static boolean isTargeted(models.Survey candidate) {
        announcement.Announcement.Conditions target = candidate.target;
        if (!candidate.isActive() || candidate.isCancelled() || !candidate.hasQuestions()) {
            return false;
        }
        if (target.primitiveTypeConditions.isEmpty() && target.customAttributeConditions.isEmpty() && target.userEventConditions.isEmpty()) {
            return true;
        }
        boolean primitive = survey.announcements.AudienceConditions.evaluatePrimitiveTypes(target.operator, target.primitiveTypeConditions);
        boolean custom = survey.announcements.AudienceConditions.evaluateCustomAttributes(target.operator, target.customAttributeConditions);
        boolean events = survey.announcements.AudienceConditions.evaluateUserEvents(target.operator, target.userEventConditions);
        return "or".equals(target.operator) ? primitive || custom || events : primitive && custom && events;
    }
}
