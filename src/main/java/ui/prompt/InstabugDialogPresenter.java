package ui.prompt;

import android.net.Uri;

import app.diagnostics2.BaseSession;
import app.ui.SurveyView;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginsManager;
import com.instabug.library.core.plugin.PromptOptionComparator;
import com.instabug.library.core.plugin.d_2;

import invocation.ConditionalPropertyParcel;
import plugin.tree.PluginTreeManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Presenter of the prompt: its options are the plugins' prompt options (report a bug, feedback,
 * ask a question, chats), in the plugins' order; picking one starts that plugin's invocation.
 */
public final class InstabugDialogPresenter extends BaseSession {

    public final int fadeInAnimation = android.R.anim.fade_in;
    public final int fadeOutAnimation = android.R.anim.fade_out;

    public InstabugDialogPresenter(SurveyView view) {
        super(view);
    }

    /**
     * The plugins' options, sorted, read under the plugin lock (empty before PluginsManager.init).
     * This is app.util.ThemeUtils.getPromptOptions, which can't be built yet: call that once it
     * is.
     */
    static ArrayList<d_2> pluginPromptOptions() {
        ArrayList<d_2> options = new ArrayList<>();
        synchronized (PluginsManager.LOCK) {
            if (PluginsManager.checkInitialized("getPluginsPromptOptions()")) {
                for (Plugin plugin : PluginsManager.plugins) {
                    ArrayList<d_2> pluginOptions = plugin.getPromptOptions();
                    if (pluginOptions != null) {
                        options.addAll(pluginOptions);
                    }
                }
                Collections.sort(options, new PromptOptionComparator());
            }
        }
        return options;
    }

    public ArrayList<PromptOption> getPromptOptions() {
        ArrayList<PromptOption> options = new ArrayList<>();
        for (Object pluginOption : pluginPromptOptions()) {
            options.add(PluginTreeManager.buildPluginTree((d_2) pluginOption, null));
        }
        return options;
    }

    /**
     * Starts the invocation of the plugin option the user picked, with the screenshot taken when
     * the prompt opened; false when no plugin offers that option any more.
     */
    public boolean invoke(PromptOption option, Uri screenshotUri) {
        for (Object pluginOption : pluginPromptOptions()) {
            d_2 candidate = (d_2) pluginOption;
            if (candidate.g == option.itemId) {
                ConditionalPropertyParcel.startInvocation(screenshotUri, candidate);
                return true;
            }
        }
        return false;
    }
}
