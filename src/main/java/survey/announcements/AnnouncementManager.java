/*
 * Keeps one shared manager that fetches, stores and shows in-app announcements. A fetch runs only
 * when an earlier fetch time is recorded, the announcements feature is enabled and more than ten
 * seconds have passed since the stored last fetch; otherwise stored announcements are checked. A
 * successful fetch records the locale, saves a response for each stored announcement missing from
 * the new list, deletes those rows, merges the new list, clears isFetching and runs
 * checkAnnouncements. Selection tries type 101 announcements against their audience conditions,
 * then type 100 ones gated on an app update, and dispatches the first one left.
 */
package survey.announcements;

import app.chat.sync.Callback;

import app.logging.Logger2;

import app.wrapper.AppContextProvider;
import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;
import app.wrapper.TaskScheduler;

import instabug.util.LocaleResolver;

import app.concurrent2.IoExecutor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import com.bumptech.glide.n_2;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.prefs.PreferenceStore;
import app.prefs.SharedPreferencesProvider;

import app.tasks3.ConditionalPropertyParcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import app.metrics.Telemetry;

import app.util.VersionComparator;
import app.util.ThemeUtils;
import app.util.AppIdentifier;
import app.util.ConditionEvaluator;
import app.util.ErrorLogger;
import app.util.JsonUtils;

import announcement.AnnouncementStorage;
import announcement.AnnouncementTracker;
import app.clips.ui2.PackageInfoHelper;

import announcement.Announcement;

import app.dispatch4.ApplicationState;
import app.state.SessionState;
import app.handler.MultiTypeHandler;
import app.utils.AnnouncementUpdate;
import app.dispatch2.DispatchTask;
import app.responses.MathUtils;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;
import app.settings.AnnouncementSettings;
import app.targeting.PrimitiveTypeCondition;
import response.SurveyResponse;
import app.geo.CountryInfo;

public final class AnnouncementManager {
    /**
     * Shared instance filled lazily by getInstance; it is public and non-final, so any assignment
     * here replaces what every later getInstance call returns.
     */
    public static AnnouncementManager instance;
    /**
     * Built on the first showFirstValidAnnouncement call from the package version name and
     * AppIdentifier.getAppVersion, then reused, so later version values are not read again while
     * this field is set.
     */
    public AnnouncementValidator validator;
    /**
     * While true, showFirstValidAnnouncement returns at once; onFetchSucceeded sets it back to
     * false just before checkAnnouncements so the selection after a fetch can run.
     */
    public boolean isFetching = false;
    /**
     * May be null; fetchAnnouncements then does nothing and onFetchSucceeded skips recording the
     * locale.
     */
    public final Context context;

    public AnnouncementManager(Context context) {
        this.context = context;
        // With a context, a background Callback is queued on IoExecutor and runs after the
        // constructor returns; with none, only a warning is logged.
        if (context != null) {
            IoExecutor.execute(new Callback(11));
        } else {
            ErrorLogger.warn("IBG-Surveys", "Couldn't sync announcements due to null context");
        }
    }

    public static AnnouncementManager getInstance(Context context) {
        // The context of the first call is kept for good: later calls return the same object
        // whatever context they pass, including when the first call passed null.
        if (instance == null) {
            instance = new AnnouncementManager(context);
        }
        return instance;
    }

    /**
     * Checks only the single top running task; when it is not AnnouncementActivity, the
     * announcement is wrapped with the shared handler and posted to the TaskScheduler, so at most
     * one announcement screen is started from here at a time.
     */
    public static void showAnnouncement(Announcement announcement) {
        Context ctx = AppContextProvider.getContext();
        if (ctx != null) {
            ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            // Expects at least one running task, since tasks.get(0) below throws on an empty list.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
            // A null top activity becomes "", which never matches the activity class name, so the
            // announcement is posted.
            String topActivityName =
                    tasks.get(0).topActivity != null
                            ? tasks.get(0).topActivity.getClassName()
                            : "";
            if (!AnnouncementActivity.class.getName().equals(topActivityName)) {
                MultiTypeHandler handler = MultiTypeHandler.getInstance();
                // The object stored on the shared handler is the same one posted to the scheduler,
                // so both refer to one pending task.
                handler.pendingRunnable = new n_2(handler, announcement);
                TaskScheduler.getInstance().post((n_2) handler.pendingRunnable);
            } else {
                ErrorLogger.debug("IBG-Surveys", "An announcement is being displayed. Skip showing another one");
            }
        }
    }

    /**
     * For each non-null entry, looks up its row by id; an existing row is compared with the stored
     * copy and an AnnouncementUpdate is queued when isSaved or the locale changed, while a new
     * entry that is not saved is tracked and stored. A null list throws on iteration.
     */
    public static void updateAnnouncements(ArrayList<Announcement> newList) {
        for (Announcement announcement : newList) {
            if (announcement != null) {
                // All three flags are reset for each announcement, so a result never leaks into
                // the next one.
                boolean alreadyExists = false;
                boolean locale_has_changed = false;
                boolean cursorMissing = false;
                // One session is opened per announcement and closed on every path below, including
                // when the lookup throws.
                DatabaseSession database = DatabaseManager.getInstance().openDatabase();
                try {
                    // The id is passed as a bound argument; try-with-resources closes the cursor
                    // before the flags are used.
                    try (Cursor cursor = database.query("announcement_table", null, "announcement_id=? ",
                            new String[]{String.valueOf(announcement.id)}, null)) {
                        if (cursor == null) {
                            cursorMissing = true;
                        } else {
                            // True only when at least one row has this id.
                            alreadyExists = cursor.moveToFirst();
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        // A failed lookup counts as absent, so the announcement takes the insert
                        // branch below if it is not saved yet.
                        alreadyExists = false;
                        Logger2.report(0, "check announcement Existing failed due to " + e.getMessage(), e);
                    }
                } catch (Throwable t) {
                    // Any other Throwable, such as an Error besides OutOfMemoryError, closes the
                    // session here before propagating, because the close after this block would be
                    // skipped.
                    database.close();
                    throw t;
                }
                // The session is always closed; with no cursor the lock is taken and released
                // before closing.
                if (cursorMissing) {
                    // without a cursor the database lock is taken first, then the database is closed
                    synchronized (database) {
                    }
                    database.close();
                } else {
                    database.close();
                }
                // Set when the stored and incoming isSaved values differ.
                boolean is_read_changed = false;
                if (alreadyExists) {
                    // A null stored copy leaves both change flags false, so only the displayMode
                    // check below runs.
                    Announcement savedAnnouncement = AnnouncementStorage.getById(announcement.id);
                    if (savedAnnouncement != null) {
                        if (savedAnnouncement.isSaved != announcement.isSaved) {
                            is_read_changed = true;
                        }
                    }
                    if (savedAnnouncement != null) {
                        // A null incoming locale never counts as a change; for example stored "en"
                        // and incoming "fr" set the flag, incoming null does not.
                        if (announcement.metadata.locale != null && !announcement.metadata.locale.equals(savedAnnouncement.metadata.locale)) {
                            locale_has_changed = true;
                        }
                    }
                    // Existing announcements with displayMode 0 are passed to markShown on every
                    // sync, whether or not anything changed.
                    if (announcement.displayMode == 0) {
                        AnnouncementTracker.markShown(announcement);
                    }
                    if (is_read_changed || locale_has_changed) {
                        // The update runs on IoExecutor, so the stored row may still hold the old
                        // values when this method returns.
                        IoExecutor.execute(new AnnouncementUpdate(0, announcement, is_read_changed, locale_has_changed));
                    }
                } else if (!announcement.isSaved) {
                    // Tracked before it is stored, in that order, for each new unsaved
                    // announcement.
                    AnnouncementTracker.markShown(announcement);
                    AnnouncementStorage.save(announcement);
                }
            }
        }
    }

    /**
     * Falls back to the stored announcements, so a failed network fetch can still show one saved
     * earlier.
     */
    public final void onFetchFailed(Throwable throwable) {
        ErrorLogger.warn("IBG-Surveys", "Announcement Fetching Failed due to " + throwable.getMessage());
        checkAnnouncements();
    }

    /**
     * Nothing happens unless this manager has a context, an earlier fetch time is stored and the
     * announcements feature state is ENABLED.
     */
    public final void fetchAnnouncements(String parameter) {
        if (context != null) {
            try {
                FeatureManager.getInstance();
                // This local shadows the field; from here on context means the application
                // context, and a null one leaves hasFetchedBefore false.
                Context context = AppContextProvider.getContext();
                boolean hasFetchedBefore = false;
                if (context != null) {
                    SharedPreferences pref = SharedPreferencesProvider.getInstabugSharedPreferences();
                    long last_fetched_at_time;
                    // Missing shared preferences count as never fetched, which ends the method
                    // without fetching or showing anything.
                    if (pref == null) {
                        last_fetched_at_time = 0;
                    } else {
                        last_fetched_at_time = pref.getLong("LAST_FETCHED_AT", 0);
                    }
                    // Only a positive stored timestamp counts; the default 0 means no fetch has
                    // been recorded.
                    if (last_fetched_at_time > 0) {
                        hasFetchedBefore = true;
                    }
                }

                if (hasFetchedBefore && ThemeUtils.getFeatureState("ANNOUNCEMENTS") == FeatureState.ENABLED) {
                    long now = TimeUtils.currentTimeMillis();
                    Telemetry.get();
                    long lastFetchTime;
                    // With no settings instance the value -1 makes now - lastFetchTime larger than
                    // the limit, and missing preferences give 0, so both cases go on to fetch.
                    if (AnnouncementSettings.getInstance() == null) {
                        lastFetchTime = -1;
                    } else {
                        PreferenceStore preferences = AnnouncementSettings.getInstance().preferences;
                        lastFetchTime = preferences != null ? preferences.getLong("announcements_last_fetch_time", 0) : 0;
                    }
                    // Throttles fetches to one per ten seconds: with now 1,000,000 and last
                    // 995,000 the gap is 5,000, so stored announcements are shown; with last
                    // 985,000 the gap is 15,000 and a fetch starts.
                    if (now - lastFetchTime > 10000) {
                        // The fetcher lives in a static field on AppContextProvider, so it is
                        // created once and shared by every manager.
                        if (AppContextProvider.fetcher == null) {
                            AppContextProvider.fetcher = new announcement.AnnouncementFetcher();
                        }
                        // The parameter is passed on unchanged, together with a
                        // ConditionalPropertyParcel built around this manager.
                        AppContextProvider.fetcher.fetch(parameter, new ConditionalPropertyParcel(
                                16, this));
                    } else {
                        showFirstValidAnnouncement();
                    }
                }
            } catch (JSONException e) {
                // onFetchFailed runs before the error is logged, so stored announcements are
                // checked even when the request could not be built.
                onFetchFailed(e);
                ErrorLogger.error("IBG-Surveys", "Something went wrong while fetching announcements", e);
            }
        }
    }

    /**
     * Everything is skipped unless AppContextProvider is initialized, and isFetching then stays as
     * it was.
     */
    public final void onFetchSucceeded(ArrayList<Announcement> fetchedAnnouncements) {
        ErrorLogger.debug("IBG-Surveys", "Announcement Fetching Succeeded");
        if (AppContextProvider.isInitialized()) {
            if (context != null) {
                String saved_locale = ThemeUtils.getAppLocale(context);
                // The resolved device locale is stored under announcement_last_retrieved_locale;
                // apply writes it to disk in the background.
                String locale = LocaleResolver.resolveLocale(ThemeUtils.getLocale(context));
                if (AnnouncementSettings.getInstance() != null) {
                    SharedPreferences.Editor editor = AnnouncementSettings.getInstance().editor;
                    if (editor != null) {
                        editor.putString("announcement_last_retrieved_locale", locale);
                        editor.apply();
                    }
                }
            }

            for (Announcement an : fetchedAnnouncements) {
                if (an.type == 101 || an.type == 100) {
                    // the header condition count is read but not stored
                    Telemetry.get();
                    int count = an.audience.conditions.headerConditions.count;
                }
            }
            // Stored list taken before any deletion; contains() matches with Announcement.equals,
            // so that method decides which stored rows count as dropped.
            ArrayList<Announcement> allAnnouncements = AnnouncementStorage.getAll();
            String userId = SessionState.getUserId();
            ArrayList<SurveyResponse> userResponses = new ArrayList<>();
            for (Announcement curranouncement : allAnnouncements) {
                if (!fetchedAnnouncements.contains(curranouncement)) {
                    // Builds a response for the user and each dropped announcement id; a null
                    // result is skipped.
                    SurveyResponse surveyResponse = MathUtils.getResponse(
                            userId,
                            1,
                            curranouncement.id
                    );
                    if (surveyResponse != null)
                        userResponses.add(surveyResponse);
                }
            }
            // Saved in one call, and only when at least one response was built.
            if (!userResponses.isEmpty()) {
                MathUtils.saveResponses(userResponses);
            }
            // delete the announcements no longer in the new list
            for (Announcement curranouncement : AnnouncementStorage.getAll()) {
                if (!fetchedAnnouncements.contains(curranouncement)) {
                    String announcementId = String.valueOf(curranouncement.id);
                    // Each dropped id is deleted under the AnnouncementStorage class lock in its
                    // own session and transaction.
                    synchronized (AnnouncementStorage.class) {
                        DatabaseSession database = DatabaseManager.getInstance().openDatabase();
                        String[] whereArgs = {announcementId};
                        database.beginTransaction();
                        try {
                            database.delete("announcement_table", "announcement_id=? ", whereArgs);
                            // Marked successful only after the delete returns; if delete throws,
                            // endTransaction rolls it back and the session is still closed.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                            database.close();
                        }
                    }
                }
            }

            // Rows are deleted first, then the new list is merged, then the first valid one is
            // shown (the fetch is over first: showFirstValidAnnouncement waits out a fetch).
            updateAnnouncements(fetchedAnnouncements);
            isFetching = false;
            checkAnnouncements();
        }
    }

    /**
     * Filter out invalid announcements according to their conditions
     * and show the first valid one
     */
    public final void showFirstValidAnnouncement() {
        // Both the enabled check and an ENABLED feature state are required; otherwise nothing is
        // selected or shown.
        if (ThemeUtils.isFeatureEnabled("ANNOUNCEMENTS") && ThemeUtils.getFeatureState("ANNOUNCEMENTS") == FeatureState.ENABLED) {
            if (isFetching) {
                return;
            }
            // The validator is built with the no-argument constructor and its fields set directly,
            // so the two-argument constructor's length check and empty-prefix-to-null rule do not
            // apply.
            if (validator == null) {
                String packageInfoVersion = PackageInfoHelper.getPackageInfo(context).versionName;
                String prefix = AppIdentifier.getAppVersion(context);
                AnnouncementValidator newValidator = new AnnouncementValidator();
                newValidator.appVersion = packageInfoVersion;
                newValidator.prefix = prefix;
                validator = newValidator;
            }
            AnnouncementValidator currentValidator = validator;

            Announcement validAnnouncement = null;
            // Validate Specific Announcements first
            ArrayList<Announcement> specificAnnouncements = AnnouncementStorage.getByType(101);
            ArrayList<Announcement> filteredList = new ArrayList<>();
            if (specificAnnouncements.size() > 0) {
                for (Announcement announcement : specificAnnouncements) {
                    AnnouncementValidator.log("checkStringCondition(announcement: " + announcement + ")");
                    // check primitive types.
                    ArrayList<PrimitiveTypeCondition> primitiveTypesConditions = announcement.audience.conditions.getPrimitiveTypeConditions();
                    // The operator must be non-null, since equals is called on it below.
                    String conditionsOperator = announcement.audience.conditions.operator;
                    int primitiveTypesConditionsCount = primitiveTypesConditions.size();
                    AnnouncementValidator.log("checkPrimitiveTypes(primitiveTypesConditions: " + primitiveTypesConditionsCount + ", conditionsOperator: " + conditionsOperator + ")");
                    // Overwritten by the first condition at i == 0, so this value only stands when
                    // there are no primitive conditions: true for "and", false for anything else.
                    boolean primitiveTypesValidity = conditionsOperator.equals("and");
                    for (int i = 0; i < primitiveTypesConditionsCount; i++) {
                        PrimitiveTypeCondition primitiveTypeCondition = primitiveTypesConditions.get(i);
                        AnnouncementValidator.log("checkPrimitiveType(primitiveTypeCondition: " + primitiveTypeCondition + ")");
                        String primitiveType = primitiveTypeCondition.type;
                        boolean currentValidity = false;
                        // A null or unrecognised type leaves currentValidity false for this
                        // condition.
                        if (primitiveType != null) {
                            switch (primitiveType) {
                                case "app_version": {
                                    AnnouncementValidator.log("validateAppVersion(condition: " + primitiveTypeCondition + ")");
                                    // Picks the first dotted number run, so "v2.10.3-beta" yields
                                    // "2.10.3".
                                    String versionNumberPattern = "\\d+(\\.\\d+)*";
                                    String versionToCompare = primitiveTypeCondition.value;

                                    // check if there is a digits in the version
                                    if (versionToCompare != null) {
                                        Matcher matcher = Pattern.compile(versionNumberPattern).matcher(versionToCompare);
                                        if (matcher.find()) {
                                            versionToCompare = matcher.group(0);
                                        } else {
                                            // With no digits in the condition value, the raw
                                            // condition is checked against appVersion below.
                                            versionToCompare = null;
                                        }
                                    }

                                    String userVersion;
                                    // The user's version is taken from prefix, not appVersion, and
                                    // prefix must be non-null here because Pattern.matcher throws
                                    // on null.
                                    Matcher userMatcher = Pattern.compile(versionNumberPattern).matcher(currentValidator.prefix);
                                    if (userMatcher.find()) {
                                        userVersion = userMatcher.group(0);
                                    } else {
                                        userVersion = null;
                                    }

                                    // without digits in the version to compare, the plain strings are evaluated;
                                    // otherwise both versions are compared numerically
                                    if (versionToCompare == null) {
                                        currentValidity = ConditionEvaluator.evaluate(primitiveTypeCondition, currentValidator.appVersion);
                                    } else if (userVersion != null) {
                                        try {
                                            // greater_than and less_than test for exactly 1 and
                                            // -1, so they hold only when VersionComparator.compare
                                            // returns those values.
                                            int compareResult = VersionComparator.compare(userVersion, versionToCompare);
                                            String operator = primitiveTypeCondition.operator;
                                            // A null or unknown operator leaves the condition
                                            // false.
                                            if (operator != null) {
                                                switch (operator) {
                                                    case "greater_than":
                                                        currentValidity = compareResult == 1;
                                                        break;
                                                    case "equal":
                                                        currentValidity = compareResult == 0;
                                                        break;
                                                    case "less_than":
                                                        currentValidity = compareResult == -1;
                                                        break;
                                                    case "not_equal":
                                                        currentValidity = compareResult != 0;
                                                        break;
                                                }
                                            }
                                        } catch (NumberFormatException e) {
                                            // In case versions contains other characters than digits and ".".
                                            currentValidity = false;
                                        }
                                    }
                                    break;
                                }
                                case "android_version": {
                                    AnnouncementValidator.log("validateOSApiLevel(condition: " + primitiveTypeCondition + ")");
                                    int apiLevel = Build.VERSION.SDK_INT;
                                    AnnouncementValidator.log("Build.VERSION.SDK_INT: " + apiLevel);
                                    if (primitiveTypeCondition.value != null && primitiveTypeCondition.operator != null) {
                                        // The value is parsed outside any try, so a non-numeric
                                        // value throws out of this method; with value "30",
                                        // operator "greater_than" and API level 33 the condition
                                        // holds.
                                        int conditionValue = Integer.parseInt(primitiveTypeCondition.value);
                                        switch (primitiveTypeCondition.operator) {
                                            case "greater_than":
                                                currentValidity = apiLevel > conditionValue;
                                                break;
                                            case "equal":
                                                currentValidity = apiLevel == conditionValue;
                                                break;
                                            case "less_than":
                                                currentValidity = apiLevel < conditionValue;
                                                break;
                                            case "not_equal":
                                                currentValidity = apiLevel != conditionValue;
                                                break;
                                        }
                                    }
                                    break;
                                }
                                case "email": {
                                    String userEmail = SessionState.getUserEmail();
                                    AnnouncementValidator.log("validateUserEmail(condition: " + primitiveTypeCondition + "). userEmail: " + userEmail);
                                    // The email comparison is left to ConditionEvaluator, which
                                    // receives whatever SessionState holds, null included.
                                    currentValidity = ConditionEvaluator.evaluate(primitiveTypeCondition, userEmail);
                                    break;
                                }
                                case "country": {
                                    String deviceCountry = null;
                                    // The stored country string is null when the settings or their
                                    // preferences are missing.
                                    if (AnnouncementSettings.getInstance() != null && AnnouncementSettings.getInstance().preferences != null) {
                                        deviceCountry = AnnouncementSettings.getInstance().preferences.getString("survey_resolve_country_code", null);
                                    }

                                    CountryInfo countryInfo = CountryInfo.parse(deviceCountry);
                                    // A null parse result, or any operator other than "equal",
                                    // leaves the condition false; "us" matches "US" because the
                                    // comparison ignores case.
                                    if (countryInfo != null) {
                                        String userCountry = countryInfo.countryCode;
                                        if ("equal".equals(primitiveTypeCondition.operator)) {
                                            if (primitiveTypeCondition.value != null) {
                                                currentValidity = primitiveTypeCondition.value.equalsIgnoreCase(userCountry);
                                            }
                                        }
                                    }
                                    break;
                                }
                                case "app_version_v2":
                                    currentValidity = currentValidator.validateAppVersion2(primitiveTypeCondition);
                                    break;
                                case "sessions_count": {
                                    // compare the session count to the one in the condition.
                                    ApplicationState.getInstance();
                                    int actualSessionCount = ApplicationState.getSessionsCount();
                                    AnnouncementValidator.log("checkSessionCountCondition(condition: " + primitiveTypeCondition +
                                            "). actualSessionCount: " + actualSessionCount);

                                    if (primitiveTypeCondition.value != null && primitiveTypeCondition.operator != null) {
                                        // A non-numeric value throws out of this method; with
                                        // value "5", operator "greater_than" and 7 sessions the
                                        // condition holds.
                                        int conditionSessionCount = Integer.parseInt(primitiveTypeCondition.value);
                                        switch (primitiveTypeCondition.operator) {
                                            case "greater_than":
                                                currentValidity = actualSessionCount > conditionSessionCount;
                                                break;
                                            case "equal":
                                                currentValidity = actualSessionCount == conditionSessionCount;
                                                break;
                                            case "less_than":
                                                currentValidity = actualSessionCount < conditionSessionCount;
                                                break;
                                            case "not_equal":
                                                currentValidity = actualSessionCount != conditionSessionCount;
                                                break;
                                        }
                                    }
                                    break;
                                }
                                case "last_seen": {
                                    if (primitiveTypeCondition.operator != null && primitiveTypeCondition.value != null) {
                                        // The value is a number of days and a non-numeric one
                                        // throws out of this method.
                                        long delayDaysCondition = Long.parseLong(primitiveTypeCondition.value);
                                        long lastSeenTime = ThemeUtils.getLastSeenTime();

                                        long nowInMillies = TimeUtils.currentTimeMillis();
                                        // DAYS.convert truncates, so last seen 3.5 days ago gives
                                        // 3, and "greater_than" with "3" is then false.
                                        int daysSinceLastSeen = (int) TimeUnit.DAYS.convert(nowInMillies - lastSeenTime, TimeUnit.MILLISECONDS);
                                        AnnouncementValidator.log("checkLastSeenTimestamp(condition: " + primitiveTypeCondition +
                                                "). daysSinceLastSeen: " + daysSinceLastSeen);
                                        switch (primitiveTypeCondition.operator) {
                                            case "greater_than":
                                                currentValidity = daysSinceLastSeen > delayDaysCondition;
                                                break;
                                            case "equal":
                                                currentValidity = daysSinceLastSeen == delayDaysCondition;
                                                break;
                                            case "less_than":
                                                currentValidity = daysSinceLastSeen < delayDaysCondition;
                                                break;
                                            case "not_equal":
                                                currentValidity = daysSinceLastSeen != delayDaysCondition;
                                                break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // The first condition seeds the result and later ones are combined with or
                        // when the operator is "or", else with and; for results true then false,
                        // "or" gives true and "and" gives false.
                        if (i == 0) {
                            primitiveTypesValidity = currentValidity;
                        } else if ("or".equals(conditionsOperator)) {
                            primitiveTypesValidity |= currentValidity;
                        } else {
                            primitiveTypesValidity &= currentValidity;
                        }
                    }
                    AnnouncementValidator.log("primitiveTypesValidity: " + primitiveTypesValidity);

                    // check user attributes.
                    boolean customAttributesValidity = AudienceConditions.evaluateCustomAttributes(
                            announcement.audience.conditions.operator, announcement.audience.conditions.customAttributeConditions);
                    AnnouncementValidator.log("customAttributesValidity: " + customAttributesValidity);

                    // check user events.
                    boolean userEventsValidity = AudienceConditions.evaluateUserEvents(
                            announcement.audience.conditions.operator, announcement.audience.conditions.userEventConditions);
                    AnnouncementValidator.log("userEventsValidity: " + userEventsValidity);

                    // an announcement without conditions is valid; otherwise the validities are
                    // combined with the conditions operator
                    boolean results = (announcement.audience.conditions.userEventConditions.size() <= 0
                            && announcement.audience.conditions.customAttributeConditions.size() <= 0
                            && announcement.audience.conditions.getPrimitiveTypeConditions().size() <= 0)
                            || ("or".equals(announcement.audience.conditions.operator)
                            ? (primitiveTypesValidity || customAttributesValidity || userEventsValidity)
                            : (primitiveTypesValidity && customAttributesValidity && userEventsValidity));
                    // Passing the audience conditions is not enough: shouldShow must also allow
                    // this announcement before it is kept.
                    if (results) {
                        boolean shouldShow = announcement.shouldShow();
                        AnnouncementValidator.log("validateShowingRepetition(announcement: " + announcement + "). ShouldShow ? " + shouldShow);
                        if (shouldShow) {
                            filteredList.add(announcement);
                        }
                    }
                }
            }
            // Targeted announcements are considered only when no type 101 announcement passed both
            // checks.
            if (filteredList.size() == 0) {
                // If no Specific Announcements valid for this user, check Targeted
                ArrayList<Announcement> targetedAnnouncements = AnnouncementStorage.getByType(100);
                filteredList = new ArrayList<>();
                if (targetedAnnouncements.size() > 0) {
                    for (Announcement announcement : targetedAnnouncements) {
                        boolean versionValid = false;
                        // A type 100 announcement passes only through the app_version_v2 check
                        // below; without an application context it is never valid.
                        if (AppContextProvider.getContext() != null) {
                            Context appContext = AppContextProvider.getContext();
                            try {
                                // Equal install and update times mean the app was never updated,
                                // so versionValid stays false.
                                long firstInstallTime = appContext.getPackageManager()
                                        .getPackageInfo(appContext.getPackageName(), 0).firstInstallTime;
                                long lastUpdateTime = appContext.getPackageManager()
                                        .getPackageInfo(appContext.getPackageName(), 0).lastUpdateTime;
                                // only an updated app is checked against the target version
                                if (firstInstallTime != lastUpdateTime) {
                                    // Only the first app_version_v2 condition is used; when there
                                    // is none, versionValid stays false.
                                    PrimitiveTypeCondition targetVersionCondition = null;
                                    if (announcement != null) {
                                        AnnouncementValidator.log("getTargetVersionCondition(announcementId: " + announcement.id + ")");
                                        ArrayList<PrimitiveTypeCondition> conditions = announcement.audience.conditions.getPrimitiveTypeConditions();
                                        for (PrimitiveTypeCondition condition : conditions) {
                                            if (condition.type != null && condition.type.equals("app_version_v2")) {
                                                AnnouncementValidator.log("condition: " + condition);
                                                targetVersionCondition = condition;
                                                break;
                                            }
                                        }
                                    } else {
                                        AnnouncementValidator.log("getTargetVersionCondition(announcement: null)");
                                    }
                                    if (targetVersionCondition != null) {
                                        versionValid = currentValidator.validateAppVersion2(targetVersionCondition);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // A missing package leaves versionValid false for this
                                // announcement.
                                e.printStackTrace();
                            }
                        }
                        if (versionValid) {
                            boolean shouldShow = announcement.shouldShow();
                            AnnouncementValidator.log("validateShowingRepetition(announcement: " + announcement + "). ShouldShow ? " + shouldShow);
                            // Targeted announcements also need displayMode 1 to be kept.
                            if (shouldShow && announcement.displayMode == 1) {
                                filteredList.add(announcement);
                            }
                        }
                    }
                }
            }
            if (filteredList.size() > 0) {
                // The first kept announcement wins, in the order the storage returned them.
                validAnnouncement = filteredList.get(0);
                AnnouncementValidator.log("getFirstValidAnnouncement:" + filteredList.size() + " available announcements");
                AnnouncementValidator.log("getFirstValidAnnouncement: " + validAnnouncement);
            } else {
                AnnouncementValidator.log("getFirstValidAnnouncement: no valid announcements. Returning null...");
            }
            if (validAnnouncement != null) {
                // Display is handed to a DispatchTask on IoExecutor, so it runs after this method
                // returns.
                IoExecutor.execute(new DispatchTask(this, 26, validAnnouncement));
            }
        }
    }

    /**
     * Runs the full selection at most once: when any type 101 announcement passes shouldShow, or
     * else when any type 100 announcement is stored; with neither, nothing is shown.
     */
    public final void checkAnnouncements() {
        ArrayList<Announcement> Specificannouncements = AnnouncementStorage.getByType(101);
        ArrayList<Announcement> Targetedannouncements = AnnouncementStorage.getByType(100);
        if (Specificannouncements.size() > 0) {
            for (Announcement announcement : Specificannouncements) {
                if (announcement.shouldShow()) {
                    showFirstValidAnnouncement();
                    return;
                }
            }
        }
        if (Targetedannouncements.size() > 0) {
            showFirstValidAnnouncement();
        }
    }
}
