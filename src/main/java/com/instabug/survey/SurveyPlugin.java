package com.instabug.survey;

import android.content.Context;

import com.instabug.library.core.plugin.Plugin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The surveys feature of the SDK: it keeps the app context it was started with (weakly) and
 * offers no prompt options of its own. Once started it follows the core's events: each features
 * fetch (featuresFetched) fetches the surveys and the announcements in the app's locale.
 */
public class SurveyPlugin extends Plugin {
    public WeakReference contextWeakReference;
    private boolean following;

    @Override
    public void init(Context context) {
        super.init(context);
        contextWeakReference = new WeakReference(context);
        // The surveys' settings state (app.core3.SurveyPrefs.isReady, which lets the app-rating
        // survey send the user to the store or Play's review): started here, ready at the features fetch.
        app.core3.ObserverRegistry.getInstance().resumed = true;
        if (!following) {
            following = true;
            app.notify.EventDispatcher.INSTANCE.register(event -> {
                Context ctx = getAppContext();
                if (event instanceof app.state.FeaturesFetchedState && ctx != null) {
                    app.core3.ObserverRegistry.getInstance().stopped = true;
                    String locale = instabug.util.LocaleResolver.resolveLocale(app.util.ThemeUtils.getLocale(ctx));
                    new app.core2.TaskCallback().fetchSurveysIfStale(locale);
                    survey.announcements.AnnouncementManager.getInstance(ctx).fetchAnnouncements(locale);
                }
            });
        }
    }

    @Override
    public ArrayList getPromptOptions() {
        return new ArrayList();
    }

    @Override
    public boolean isFeatureEnabled() {
        return contextWeakReference != null && contextWeakReference.get() != null;
    }

    /** Starts the plugin with the app context (the SDK's plugin start step). */
    public static void c(SurveyPlugin plugin, android.content.Context context) {
        plugin.init(context);
    }

    /** Sends the survey responses that wait to be sent (app.chat.sync.Callback task 18). */
    public static void e() {
        app.submit.SurveySubmitter.start();
    }
}
