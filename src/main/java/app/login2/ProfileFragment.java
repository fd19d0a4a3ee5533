/*
 * On each onCreateView, fills the profile layout from the stored session's user data. On each
 * resume, pushes the "Profile" toolbar through the ToolbarUpdater given to the constructor.
 * Nothing is cached, so a recreated view reads the session again.
 */
package app.login2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.torlarel.app.R;
import com.torlarel.app.activity.ToolbarUpdater;
import com.torlarel.app.model.UserData;

import app.core.ScreenState;
import app.core.SessionStore;

/**
 * The signed-in user's profile: picture, name and email from the stored user data. Built by the
 * navigation's fragment factory with the toolbar host, which shows the pushed "Profile" toolbar.
 */
public final class ProfileFragment extends Fragment {
    /**
     * May be null; onResume then leaves the toolbar as it is.
     */
    public final ToolbarUpdater toolbarUpdater;

    public ProfileFragment(ToolbarUpdater toolbarUpdater) {
        this.toolbarUpdater = toolbarUpdater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        // With no session user, or no user data, the layout keeps its default texts and image.
        UserData user = SessionStore.getUser() == null ? null : SessionStore.getUser().getUserData();
        if (user != null) {
            // A missing name part becomes empty, and trim drops the leftover space, so a first
            // name of "Ann" alone shows "Ann", not "Ann ".
            String first = user.getFirstName() == null ? "" : user.getFirstName();
            String last = user.getLastName() == null ? "" : user.getLastName();
            ((TextView) root.findViewById(R.id.profile_name)).setText((first + " " + last).trim());
            ((TextView) root.findViewById(R.id.profile_email)).setText(user.getEmail());
            // Without a picture the ImageView keeps its layout default. Glide.with(this) ties the
            // load to this fragment's lifecycle.
            if (user.getUserProfilePicture() != null) {
                Glide.with(this).load(user.getUserProfilePicture()).into((ImageView) root.findViewById(R.id.profile_picture));
            }
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toolbarUpdater != null) {
            toolbarUpdater.updateToolbar(ScreenState.Pushed, "Profile");
        }
    }
}
