/*
 * Holds helpers for the bug-reporting flow: storing an attached URI path on the object reached
 * through n_2.e(), cancelling and restarting view inspection on the current activity, and building
 * the category item tree. Category data comes from a JSON array kept in shared preferences under
 * "ib_remote_report_categories". getRemoteSubReportCategories picks one top-level category by
 * report type, then mapCategories and createCategoryItem call each other to walk nested
 * subcategories into d_2 items. View inspection state lives in ViewInspectorHolder.current, which
 * this class only reads or replaces while holding the ViewInspectorHolder class lock.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import callbacks.LocalReportSettings;
import settings.PrefsHolder;
import categories.ReportCategory;
import com.instabug.bug.BugPlugin;
import com.instabug.bug.n_2;
import com.instabug.library.core.plugin.PluginsManager;
import app.concurrent2.IoExecutor;
import graphics.Transformable;
import inspection.ViewInspectorHolder;
import inspector.ViewInspector;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import settings.ReportSettings;
import tasks.ContextTask;
import app.chat.sync.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BugReportUtils {
    public static void handleUriAttachment(Uri uri) {
        BugPlugin bugPlugin = (BugPlugin)PluginsManager.getPlugin(BugPlugin.class);
        // The n_2.e() call runs only when the plugin is registered and has an application context.
        // It comes before the URI check, so a null uri still triggers it.
        if(bugPlugin != null && bugPlugin.getAppContext() != null) {
            n_2.e().f(bugPlugin.getAppContext());
        }
        if(uri != null) {
            ReportSettings.getInstance().getClass();
            // The path is stored only when reporting is enabled and n_2.e().a exists; otherwise
            // the uri is dropped without any error.
            if(ReportSettings.getConfig().enabled && n_2.e().a != null) {
                n_2.e().a.L = uri.getPath();
            }
        }
    }

    public static void cancelViewInspection() {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        // Without a current activity there is nothing to inspect, so the call does nothing.
        if(activity == null) {
            return;
        }
        // Inspection is skipped entirely when n_2.e().a is null, its D flag is false, or the
        // device reports low memory.
        if(n_2.e().a != null && n_2.e().a.D && !MemoryUtils.isLowMemory(activity)) {
            // Holding the class lock makes reading, cancelling and replacing
            // ViewInspectorHolder.current one atomic step for any other code that locks the same
            // class.
            synchronized(ViewInspectorHolder.class) {
                ViewInspector current = ViewInspectorHolder.current;
                if(current != null) {
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullParameter(applicationContext, "context");
                    // Only an inspector that is still running is flagged cancelled and followed by
                    // a ContextTask on the IO executor. A finished inspector is simply replaced
                    // below.
                    if(current.running) {
                        ErrorLogger.debug("IBG-BR", "CancelViewInspection called");
                        current.cancelled = true;
                        IoExecutor.execute(new ContextTask(applicationContext, 1));
                    }
                }
                // Start a fresh inspection on the current activity
                ViewInspector inspector = new ViewInspector();
                // The new inspector is marked running before it is published and started, so a
                // later call finds it running and cancels it.
                inspector.running = true;
                ViewInspectorHolder.current = inspector;
                inspector.start(activity);
            }
        }
    }

    /**
     * Sets a to the position within the parent list, b to the slug and c to the title, and sets D
     * to true. h gets children built recursively from subCategories with the same s, so nesting
     * depth follows the category data.
     */
    public com.instabug.library.core.plugin.d_2 createCategoryItem(ReportCategory category, com.instabug.library.core.plugin.d_2 parent, String s, int position) {
        com.instabug.library.core.plugin.d_2 item = new com.instabug.library.core.plugin.d_2();
        item.a = position;
        item.b = category.slug;
        item.c = category.title;
        item.D = true;
        item.h = this.mapCategories(category.subCategories, item, s);
        return item;
    }

    public abstract void applyTransform(Transformable target, float arg2, float arg3);

    /**
     * Maps "bug" to slug "report-a-problem", "feedback" to "suggest-an-improvement" and "ask a
     * question" to "ask-a-question". Any other s, missing preferences, malformed JSON or an empty
     * match all yield an empty list.
     */
    public ArrayList getRemoteSubReportCategories(String s) {
        List categories;
        ReportSettings.getInstance().getClass();
        PrefsHolder callback = PrefsHolder.getInstance();
        String stored = null;
        if(callback != null) {
            SharedPreferences preferences = callback.preferences;
            if(preferences != null) {
                stored = preferences.getString("ib_remote_report_categories", null);
            }
        }
        if(stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                // The switch tests the hash first and then equals, because different strings can
                // share a hash. s must be non-null whenever a stored value exists.
                switch(s.hashCode()) {
                    case -191501435: {
                        categories = s.equals("feedback") ? ReportCategory.parseList(array, "suggest-an-improvement") : null;
                        break;
                    }
                    case 97908: {
                        categories = s.equals("bug") ? ReportCategory.parseList(array, "report-a-problem") : null;
                        break;
                    }
                    case 1621082316: {
                        categories = s.equals("ask a question") ? ReportCategory.parseList(array, "ask-a-question") : null;
                        break;
                    }
                    default: {
                        categories = null;
                    }
                }
                // An empty parse result is handled the same way as no match.
                if(categories == null || ((ArrayList)categories).size() <= 0) {
                    categories = null;
                }
            }
            catch(JSONException jsonException) {
                // Malformed stored JSON is logged and falls through to the empty result instead of
                // propagating.
                ErrorLogger.error("IBG-BR", "error while getRemoteSubReportCategories", jsonException);
                categories = null;
            }
        }
        else {
            categories = null;
        }
        if(categories == null) {
            ReportSettings.getInstance().getClass();
            LocalReportSettings.getInstance();
            categories = null;
        }
        // mapCategories treats a null list as empty, so this method returns a list and never null.
        return this.mapCategories(categories, null, s);
    }

    public ArrayList mapCategories(List list, com.instabug.library.core.plugin.d_2 parent, String s) {
        ArrayList items = new ArrayList();
        // The bound re-checks for null on each pass, so a null list runs zero times. Each index
        // becomes that item's position.
        for(int index = 0; index < (list == null ? 0 : list.size()); ++index) {
            items.add(this.createCategoryItem(((ReportCategory)list.get(index)), parent, s, index));
        }
        return items;
    }
}
