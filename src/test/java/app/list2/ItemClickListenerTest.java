/*
 * Checks that focus follows the search field tapped last. Two EditTexts in a LinearLayout are
 * wired into a SearchOwner's SearchInputFragment, with the layout as focusTarget.
 * ItemClickListener.onClick is then driven on each field in turn, and after each click the main
 * looper is idled for 250 ms so that delayed focus work runs before the assertion.
 */
package app.list2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import search.SearchInputFragment;
import searchhost.SearchOwner;

@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerTest {

    /** A tap on the second search field, after one on the first, moves the focus to the second. */
    @Test
    public void tappingTheOtherSearchFieldMovesTheFocusToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout form = new LinearLayout(activity);
        EditText first = new EditText(activity);
        EditText second = new EditText(activity);
        form.addView(first);
        form.addView(second);
        activity.setContentView(form);
        SearchOwner owner = new SearchOwner();
        owner.searchFragment = new SearchInputFragment();
        owner.searchFragment.firstField = first;
        owner.searchFragment.secondField = second;
        // The layout serves as focusTarget and is also the parent of both fields, so any focus
        // change happens inside it.
        owner.searchFragment.focusTarget = form;

        new ItemClickListener(owner, first, null, 1).onClick(first);
        // Without this idle, posted focus changes would not yet have run when hasFocus is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(first.hasFocus());
        new ItemClickListener(owner, second, null, 1).onClick(second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue("the field just tapped has the focus", second.hasFocus());
    }
}
