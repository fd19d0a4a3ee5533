/*
 * Inflates ViewImageDialog from a layout into a bare Robolectric activity and checks what
 * setUpView shows. With a comment and a listener, the comment appears quoted, the show-comment
 * button is visible and Dismiss runs the listener. With an empty comment and no listener, the
 * button is gone.
 */
package offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlarel.app.R;
import com.torlarel.app.dialog.ViewImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offers part's screens under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /** A comment's image opens full screen with its quoted comment; Dismiss tells the listener. */
    @Test
    public void commentImageShowsCommentAndDismisses() {
        // A plain Activity is enough to host the view; setup brings it to the resumed state.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The number SwitchClickListener inflates for a comment's image
        ViewImageDialog dialog = (ViewImageDialog) LayoutInflater.from(activity).inflate(2131558476, null);
        activity.setContentView(dialog);
        // A one-element array lets the lambda set the flag, since a captured local variable must
        // be effectively final.
        boolean[] dismissed = {false};

        dialog.setUpView("http://127.0.0.1:9/comment.png", "Worked great.", () -> dismissed[0] = true);

        // setUpView wraps the comment in double quotes.
        assertEquals("\"Worked great.\"", ((TextView) dialog.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_view_comment).getVisibility());
        ((Button) dialog.findViewById(R.id.btn_dismiss)).performClick();
        assertTrue(dismissed[0]);
    }

    /** Without a comment the show-comment button stays hidden. */
    @Test
    public void commentImageWithoutCommentHidesCommentButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewImageDialog dialog = (ViewImageDialog) LayoutInflater.from(activity).inflate(2131558476, null);
        activity.setContentView(dialog);

        // An empty string, not null, counts as having no comment. The null listener is never
        // reached because Dismiss is not clicked.
        dialog.setUpView("http://127.0.0.1:9/comment.png", "", null);

        assertEquals(View.GONE, dialog.findViewById(R.id.btn_view_comment).getVisibility());
    }
}
