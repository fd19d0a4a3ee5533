/*
 * Runs one support-library background job per instance, chosen by the integer taskId fixed at
 * construction. run() switches on that value and calls one private helper or an inline block. Many
 * helpers wrap their work in try/catch and log failures with ErrorLogger or p_2.o instead of
 * rethrowing, so the job ends quietly on whatever thread runs it. Several upload and submit jobs
 * first check i_2.v() and only log when it returns null. taskId is the only state an instance
 * holds.
 */
package app.support;

import Ag.d_2;

import Gd.SdkDelegate;
import Gd.B_2;
import Gd.c_2;
import Gd.PrimaryColorSetter;
import Gd.i_2;
import Gd.CustomTextKey;
import Gd.SdkRunState;
import Gd.LocaleSetter;

import Hd.SdkNotBuiltException;

import Ld.j;

import android.content.Context;
import android.graphics.Color;
import android.os.Trace;

import com.google.android.gms.internal.measurement.PendingWorkCounter;
import com.instabug.chat.ChatPlugin;
import com.instabug.library.core.plugin.PluginsManager;

import gj.ScheduledExecutorRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import u2.EmojiCompat;

import v.p_2;

import app.util.ChatIntents;
import app.util.SdkFeatureChecks;
import app.util.CoreEventPublisher;
import app.util.ErrorLogger;
import app.util.t0_2;

import app.clips.ui2.CachedSurveys;

// Runs one of several background tasks, chosen by taskId
final public class InstabugBackgroundTask implements Runnable {

    /**
     * Selector read by run(): values 0 to 20 have their own cases, cases 7 and 9 do nothing, and
     * any other value, negative or above 20, falls to voteForFeature.
     */
    public final int taskId;

    /**
     * callbackType is stored as taskId without a range check, so out-of-range values reach the
     * default branch of run().
     */
    public InstabugBackgroundTask(final int callbackType) {
        this.taskId = callbackType;
    }

    /**
     * The survey argument is not kept; this constructor only fixes taskId at 11, so run() stores
     * survey responses.
     */
    public InstabugBackgroundTask(final com.instabug.survey.d_2 source) {
        this.taskId = 11;
    }

    private void idle() {}

    private void idleAgain() {}

    /**
     * Any exception from these reads is caught and logged under the IBG-Surveys tag rather than
     * propagated.
     */
    private void runAfterShowingSurvey() {
        try {
            int ignored = ph.SurveyDisplaySettings.b;
            ph.a_2.c().getClass();
        } catch (Exception e) {
            ErrorLogger.error("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    private void enableInstabug() {
        try {
            // If an SdkNotBuiltException is thrown here or by the lookup, it is reported through
            // t0_2.f with the API name; other exceptions go to t0_2.e.
            t0_2.c();
            final i_2 instance = i_2.h();
            // When i_2.h() returns null the state calls are skipped, but the enable debug line is
            // still logged.
            if (instance != null) {
                // Field b is cast to SdkDelegate, and both states are set to ENABLED before d() is
                // called.
                final SdkDelegate delegate = (SdkDelegate) instance.b;
                delegate.h(c_2.ENABLED);
                delegate.g(SdkRunState.ENABLED);
                delegate.d();
            }
            ErrorLogger.debug("IBG-Core", "enable");
        }
        catch (final SdkNotBuiltException ex) {
            t0_2.f("Instabug.enable");
        }
        catch (final Exception e2) {
            t0_2.e("Instabug.enable", e2);
        }
    }

    private void applyFrenchLocale() {
        // The Locale is built from the FRENCH entry's language code and country, then handed to
        // t0_2.b under the Instabug.setLocale name.
        final Ze.SupportedLanguage language = Ze.SupportedLanguage.FRENCH;
        final Locale locale = new Locale(language.getCode(), language.getCountry());
        t0_2.b("Instabug.setLocale", new LocaleSetter(locale));

        // Seven French strings are keyed by CustomTextKey, and the finished set is assigned to
        // d_2.a().g after Ag.a_2.s() is fetched.
        final X4.TextReplacements strings = new X4.TextReplacements(5);
        strings.H(CustomTextKey.INVALID_COMMENT_MESSAGE, "Hey, écrivez-nous un message pour nous aider.");
        strings.H(CustomTextKey.INVALID_EMAIL_MESSAGE, "Oups ! L’email est invalide !, Retentez votre chance.");
        strings.H(CustomTextKey.REPORT_SUCCESSFULLY_SENT, "C’est dans la boîte !\nGrâce à vous, notre application s’améliore !");
        strings.H(CustomTextKey.INVOCATION_HEADER, "Bonjour ! Que souhaitez-vous faire?");
        strings.H(CustomTextKey.EMAIL_FIELD_HINT, "Saisissez votre adresse e-mail");
        strings.H(CustomTextKey.COMMENT_FIELD_HINT_FOR_BUG_REPORT, "Décrivez le bug rencontré en quelques mots. On met les débuggers sur le coup !");
        strings.H(CustomTextKey.COMMENT_FIELD_HINT_FOR_FEEDBACK, "Décrivez votre super idée en quelques mots. On met les développeurs sur le coup !");

        Ag.a_2.s().getClass();
        d_2.a().g = strings;

        // Bug reporting is switched on and replies off through B_2.h().c, keyed by feature-name
        // strings.
        B_2.h().c("BUG_REPORTING", c_2.ENABLED);
        B_2.h().c("REPLIES", c_2.DISABLED);

        final String color = "#DB2B6E";
        // Color.parseColor turns the six-digit hex into an ARGB int with full alpha, here
        // 0xFFDB2B6E.
        final int primaryColor = Color.parseColor(color);
        t0_2.b("Instabug.setPrimaryColor", new PrimaryColorSetter(primaryColor, 0));
    }

    @Override
    public void run() {
        // Cases 0 and 1 share the survey job, and cases 7 and 9 return at once; default catches
        // every value outside 0 to 20, so taskId 21 or -1 runs voteForFeature.
        switch (this.taskId) {
            case 0:
            case 1:
                runAfterShowingSurvey();
                return;
            case 2:
                enableInstabug();
                return;
            case 3:
                // This only increments the shared PendingWorkCounter.i atomically; nothing in this
                // class decrements it.
                PendingWorkCounter.i.incrementAndGet();
                return;
            case 4:
                uploadAnrs();
                return;
            case 5:
                CoreEventPublisher.d(j.b);
                return;
            case 6:
                applyFrenchLocale();
                return;
            case 7:
                return;
            case 8:
                submitAnnouncements();
                return;
            case 9:
                return;
            case 0xa:
                openChat();
                return;
            case 0xb:
                storeSurveyResponses();
                return;
            case 0xc:
                throw null;
            case 0xd:
                purgeExecutors();
                return;
            case 0xe:
                // Exceptions from the chat cache calls in cases 14 and 15 are logged with p_2.o
                // under IBG-BR and not rethrown.
                try {
                    kc.a_2.c();
                } catch (final Exception e) {
                    p_2.o(e, new StringBuilder("failed to clean chat cache "), "IBG-BR");
                }
                return;
            case 0xf:
                try {
                    // k() runs before ChatReadQueueCache.f(); if k() throws, f() is skipped.
                    kc.a_2.k();
                    c4.ChatReadQueueCache.f();
                } catch (final Exception e) {
                    p_2.o(e, new StringBuilder("failed to dump chat cache "), "IBG-BR");
                }
                return;
            case 0x10:
                persistChatsCache();
                return;
            case 0x11:
                reloadDiskChats();
                return;
            case 0x12:
                uploadMessages();
                return;
            case 0x13:
                submitSurveys();
                return;
            case 0x14:
                initEmojiCompat();
                return;
            default:
                voteForFeature();
        }
    }

    @Override
    public String toString() {
        // Only taskId 9, whose case does nothing, gets the fixed name EmptyRunnable; every other
        // id keeps Object's class-and-hash string.
        return (this.taskId != 9) ? super.toString() : "EmptyRunnable";
    }

    private void submitAnnouncements() {
        // A null i_2.v() skips the submit and logs a debug line; otherwise its result goes to
        // AnnouncementsSubmitter.e, and any exception is logged with its message.
        if (i_2.v() != null) {
            try {
                Zg.AnnouncementsSubmitter.e(i_2.v());
                return;
            }
            catch (final Exception e) {
                final StringBuilder message = new StringBuilder("Error ");
                message.append(e.getMessage());
                message.append(" occurred while submitting announcements");
                ErrorLogger.error("IBG-Surveys", message.toString(), e);
                return;
            }
        }
        ErrorLogger.debug("IBG-Surveys", "Context was null while trying to submit announcements");
    }

    private void storeSurveyResponses() {
        // Nothing happens when CachedSurveys.a() returns an empty list; otherwise each survey is
        // looked up for the user id from UserIdentity.j().
        final List surveys = CachedSurveys.a();
        if (!surveys.isEmpty()) {
            final String identifier = Hg.UserIdentity.j();
            final ArrayList updated = new ArrayList();
            // Only surveys with a non-null response from Ej.UserInteractionStore.a get that response stored and are
            // added to updated.
            for (final models.Survey survey : (List<models.Survey>) surveys) {
                final response.SurveyResponse response = Ej.UserInteractionStore.a(identifier, 0, survey.id);
                if (response != null) {
                    survey.response = response;
                    updated.add(survey);
                }
            }
            if (!surveys.isEmpty()) {
                // The update list is posted to the surveys-db-executor even when no survey got a
                // response, so fh.SurveysCacheUpdate may receive an empty list.
                Pg.c_2.f("surveys-db-executor").execute(new fh.SurveysCacheUpdate(0, updated));
            }
        }
    }

    private void openChat() {
        final com.instabug.library.core.plugin.Plugin chatPlugin = (ChatPlugin) PluginsManager.getPlugin(ChatPlugin.class);
        // All three must hold: a registered ChatPlugin, an available app context, and
        // IN_APP_MESSAGING reported as ENABLED by SdkFeatureChecks.h; otherwise nothing opens.
        if (chatPlugin != null && chatPlugin.isAppContextAvailable() && SdkFeatureChecks.h("IN_APP_MESSAGING") == c_2.ENABLED) {
            final com.instabug.library.core.plugin.Plugin plugin = (ChatPlugin) PluginsManager.getPlugin(ChatPlugin.class);
            if (plugin != null) {
                final Context appContext = plugin.getAppContext();
                // A null app context skips the launch silently; the intent itself comes from
                // ChatIntents.a.
                if (appContext != null) {
                    appContext.startActivity(ChatIntents.a(appContext));
                }
            }
        }
    }

    // Drops executors that were shut down and purges cancelled tasks from the rest
    private void purgeExecutors() {
        final Set<ScheduledThreadPoolExecutor> executors = ScheduledExecutorRegistry.d.keySet();
        // Iterates a copy because entries are removed from ScheduledExecutorRegistry.d during the loop.
        for (final ScheduledThreadPoolExecutor executor : new ArrayList<>(executors)) {
            // ScheduledThreadPoolExecutor.purge only removes cancelled tasks still in the queue,
            // and running tasks are untouched.
            if (executor.isShutdown()) {
                ScheduledExecutorRegistry.d.remove(executor);
                continue;
            }
            executor.purge();
        }
    }

    private void persistChatsCache() {
        final ff.NamedCache memoryCache = ff.CacheManager.e().d("chats_memory_cache");
        final ff.NamedCache diskCache = ff.CacheManager.e().d("chats_disk_cache");
        String message;
        // Both named caches must exist before CacheManager.i receives them with a
        // CacheItemConverter(2); either way one debug line reports the outcome.
        if (memoryCache != null && diskCache != null) {
            final ff.CacheManager cacheManager = ff.CacheManager.e();
            final ff.CacheItemConverter converter = new ff.CacheItemConverter(2);
            cacheManager.getClass();
            ff.CacheManager.i(memoryCache, diskCache, converter);
            message = "Chats memory cache had been persisted on-disk";
        } else {
            message = "Chats memory cache was null";
        }
        ErrorLogger.debug("IBG-BR", message);
    }

    // Clears the disk cache and writes each cached chat back under its key
    private void reloadDiskChats() {
        final ff.NamedCache diskCache = ff.CacheManager.e().d("chats_disk_cache");
        // A missing disk cache makes this a no-op.
        if (diskCache != null) {
            // The list is read before c() runs so the entries can be written back after the clear,
            // each reinserted under its field b as the key.
            final ArrayList cachedChats = diskCache.b();
            diskCache.c();
            for (final mc.c_2 chat : (ArrayList<mc.c_2>) cachedChats) {
                diskCache.d(chat.b, chat);
            }
        }
    }

    private void uploadMessages() {
        if (i_2.v() != null) {
            try {
                // d() runs before e(kc.a_2.h()); an exception in d() skips the upload and is
                // logged with its message under IBG-BR.
                nc.a_2.d();
                nc.a_2.e(kc.a_2.h());
            } catch (final Exception obj) {
                final StringBuilder message = new StringBuilder("Error ");
                message.append(obj.getMessage());
                message.append(" occurred while uploading messages");
                ErrorLogger.error("IBG-BR", message.toString(), obj);
            }
            return;
        }
        // A null context logs a warning, unlike the debug level used by the survey jobs.
        ErrorLogger.warn("IBG-BR", "Context was null while uploading messages");
    }

    private void submitSurveys() {
        if (i_2.v() != null) {
            try {
                // The context from i_2.v() is passed to nh.a_2.e, and failures are logged, never
                // rethrown.
                nh.a_2.e(i_2.v());
            }
            catch (final Exception e) {
                final StringBuilder message = new StringBuilder("Error ");
                message.append(e.getMessage());
                message.append(" occurred while submitting survey");
                ErrorLogger.error("IBG-Surveys", message.toString(), e);
            }
            return;
        }
        ErrorLogger.debug("IBG-Surveys", "Context was null while submitting surveys");
    }

    private void initEmojiCompat() {
        try {
            final int traceFlag = b2.j.a;
            // beginSection is matched by endSection in the finally block, so the trace section
            // closes even when EmojiCompat.a().d() throws.
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            // The EmojiCompat instance is only touched when EmojiCompat.c() reports it is configured.
            if (EmojiCompat.c()) {
                EmojiCompat.a().d();
            }
        } finally {
            final int traceFlag = b2.j.a;
            Trace.endSection();
        }
    }

    private void uploadAnrs() {
        if (i_2.v() != null) {
            try {
                // This uses the same null-context guard as the other upload jobs, logging under
                // IBG-CR.
                L9.AnrsUploader.e(i_2.v());
            } catch (final Exception obj) {
                final StringBuilder message = new StringBuilder("Error ");
                message.append(obj.getMessage());
                message.append(" occurred while uploading ANRs");
                ErrorLogger.error("IBG-CR", message.toString(), obj);
            }
            return;
        }
        ErrorLogger.warn("IBG-CR", "Couldn't upload ANRs due to null context");
    }

    private void voteForFeature() {
        try {
            // Any exception from ud.c_2.d() is logged under IBG-FR with its message and not
            // rethrown.
            ud.c_2.d();
        } catch (final Exception e) {
            ErrorLogger.error("IBG-FR", "Error " + e.getMessage() + "occurred while voting for feature", e);
        }
    }

}
