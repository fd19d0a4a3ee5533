/*
 * Checks the SDK prompt activity against a single test plugin whose prompt options each test fills
 * in. setUp builds the SDK and swaps the plugin registry's contents for that plugin, and tearDown
 * puts the earlier plugins back. showPrompt calls show() and builds the activity from the intent
 * it records, so options must be added before showPrompt runs. Each option holds invoked::add, so
 * picking an option leaves its argument in invoked for the test to read.
 */
package com.instabug.bug.invocation.invocationdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.Instabug;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginsManager;
import com.instabug.library.core.plugin.d_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ui.prompt.PromptOption;

/** The SDK's prompt, opened by Instabug.show(), listing the plugins' prompt options. */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    /**
     * Receives whatever argument an option passes to invoked::add when it is picked; it stays
     * empty until a row is clicked.
     */
    private final List<Object> invoked = new ArrayList<>();
    /**
     * The same list is returned on every getPromptOptions call, so options a test adds before
     * showPrompt are the ones the prompt sees; JUnit makes a new instance, and so a new empty
     * list, for each test.
     */
    private final ArrayList<d_2> offered = new ArrayList<>();
    private final Plugin plugin = new Plugin() {
        @Override
        public ArrayList<d_2> getPromptOptions() {
            return offered;
        }

        // Always true, so this plugin counts as enabled whenever the SDK asks.
        @Override
        public boolean isFeatureEnabled() {
            return true;
        }
    };
    /**
     * Holds the plugins present after build(); they are set aside in setUp and restored in
     * tearDown.
     */
    private final List<Plugin> started = new ArrayList<>();
    private Application app;

    /**
     * Copies kind, position, title and unread into the option's fields, with position stored
     * twice. The option gets invoked::add, so a pick is recorded in invoked.
     */
    private d_2 option(int kind, int position, String title, int unread) {
        d_2 option = new d_2();
        option.a = kind;
        option.d = position;
        option.b = title;
        option.e = unread;
        option.g = position;
        option.f = invoked::add;
        return option;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new Instabug.Builder(app, "test-app-token").build();
        // The list is swapped while holding PluginsManager.LOCK, so code that locks on it never
        // sees the list half changed.
        synchronized (PluginsManager.LOCK) {
            // Only this test's plugin offers options; the plugins the build started come back after.
            started.addAll(PluginsManager.plugins);
            PluginsManager.plugins.clear();
            PluginsManager.plugins.add(plugin);
        }
    }

    @After
    public void tearDown() {
        // Restores the saved plugins under the same lock, which also drops the test plugin.
        synchronized (PluginsManager.LOCK) {
            PluginsManager.plugins.clear();
            PluginsManager.plugins.addAll(started);
        }
    }

    private InstabugDialogActivity showPrompt() {
        Instabug.show();
        // Robolectric only records the started intent. The activity is then built from that intent
        // and taken through create, start and resume by setup().
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
    }

    @Test
    public void showOpensThePromptWithTheOptionsInOrderAndTheChatsBadge() {
        // Offered positions are 3, 1, 4 and 2. The test expects the three listed rows in position
        // order 1, 2, 3, while the kind -1 option at position 4, with unread 2, is left out of the
        // list.
        offered.add(option(2, 3, "Ask a question", 0));
        offered.add(option(0, 1, "Report a bug", 0));
        offered.add(option(-1, 4, "Chats", 2));
        offered.add(option(1, 2, "Suggest an improvement", 0));

        InstabugDialogActivity activity = showPrompt();

        ListView list = activity.findViewById(R.id.instabug_prompt_options_list_view);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Report a bug", ((PromptOption) list.getAdapter().getItem(0)).title);
        assertEquals("Suggest an improvement", ((PromptOption) list.getAdapter().getItem(1)).title);
        assertEquals("Ask a question", ((PromptOption) list.getAdapter().getItem(2)).title);
        // The kind -1 option is expected to show as the chats icon, with its unread count 2 as the
        // badge text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.instabug_chats_list_icon_container).getVisibility());
        assertEquals("2", ((TextView) activity.findViewById(R.id.instabug_notification_count)).getText().toString());
    }

    @Test
    public void pickingAnOptionStartsItsInvocationAndClosesThePrompt() {
        offered.add(option(0, 1, "Report a bug", 0));
        offered.add(option(1, 2, "Suggest an improvement", 0));
        InstabugDialogActivity activity = showPrompt();

        ListView list = activity.findViewById(R.id.instabug_prompt_options_list_view);
        // Clicks position 1 with id 1, which is "Suggest an improvement". The test expects exactly
        // one recorded invocation whose argument is null, and the prompt finishing.
        list.performItemClick(null, 1, 1);

        assertEquals(1, invoked.size());
        assertNull(invoked.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsWithTheSameItemIdAreOneSetEntryWhateverTheirSelection() {
        PromptOption first = new PromptOption();
        first.itemId = 7;
        first.position = 1;
        PromptOption second = new PromptOption();
        second.itemId = 7;
        second.position = 2;
        second.selected = true;

        // Both options have itemId 7 but differ in position and selected. A size of 1 requires
        // equals and hashCode to treat them as the same entry.
        HashSet<PromptOption> set = new HashSet<>();
        set.add(first);
        set.add(second);

        assertEquals(1, set.size());
    }

    @Test
    public void withNoOptionsThePromptClosesAtOnce() {
        // With offered left empty, the prompt is expected to be finishing as soon as setup()
        // returns.
        InstabugDialogActivity activity = showPrompt();

        assertTrue(activity.isFinishing());
    }
}
