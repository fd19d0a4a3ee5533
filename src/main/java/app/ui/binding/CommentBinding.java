/*
 * Looks up the comment screen's three child views by id under a given root and wraps them with
 * that root. bind either returns a binding with every field set or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlarel.app.R;

/** Binding of fragment_comment (CommentFragment): the comment field and its two buttons. */
public final class CommentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final EditText commentInput;
    public final Button submitButton;

    public CommentBinding(LinearLayout root, ImageView closeButton, EditText commentInput, Button submitButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.commentInput = commentInput;
        this.submitButton = submitButton;
    }

    /**
     * Looks up the ids in the order close, input, submit, so found[0..2] line up with the casts
     * below. The first missing id stops the loop with a NullPointerException that carries that
     * id's resource name.
     */
    public static CommentBinding bind(View view) {
        int[] ids = {R.id.commentClose, R.id.commentInput, R.id.commentSubmit};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        return new CommentBinding((LinearLayout) view, (ImageView) found[0], (EditText) found[1], (Button) found[2]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
