/*
 * Chooses and shows the fragment for an announcement by its type code, passing the announcement's
 * first item as a serialized argument. Type 100 shows the main announcement fragment with bottom
 * fly-in and fly-out animations. Type 101 shows the detail fragment with no animations. Both
 * replace whatever sits in the shared fragment container.
 */
package announcement.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

import detail.AnnouncementDetailFragment;
import fragments.AnnouncementFragment;
import announcement.Announcement;
import app.survey2.Question;

import java.util.ArrayList;

public abstract class AnnouncementRouter {
    public static void show(FragmentManager fragmentManager, Announcement event) {
        int eventCode = event.type;

        // Only codes 100 and 101 are handled; any other type value falls through and shows
        // nothing.
        switch(eventCode) {
            case 100: {
                int enterAnimation = R.anim.instabug_anim_flyin_from_bottom;
                int exitAnimation = R.anim.instabug_anim_flyout_to_bottom;
                // A null item list skips showing anything, but an empty list makes get(0) throw
                // IndexOutOfBoundsException. Only the first item is ever passed on.
                ArrayList<Question> items = event.items;
                if (items != null) {
                    Question announcementItem = items.get(0);
                    Bundle bundle = new Bundle();
                    // The receiving fragment reads its item back under the key
                    // "announcement_item".
                    bundle.putSerializable("announcement_item", announcementItem);
                    Fragment fragment = new AnnouncementFragment();
                    fragment.setArguments(bundle);

                    fragmentManager.getClass();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // The fragment enters by flying in from the bottom and leaves by flying out to
                    // the bottom; the back-stack pop slots get no animation.
                    ft.setCustomAnimations(enterAnimation, exitAnimation, 0, 0);
                    // replace removes any fragment already in the container before adding this
                    // one.
                    ft.replace(R.id.instabug_fragment_container, fragment, null);
                    ft.commit();
                }
                break;
            }
            case 101: {
                ArrayList<Question> items = event.items;
                if (items != null) {
                    Question announcementItem = items.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("announcement_item", announcementItem);
                    Fragment fragment = new AnnouncementDetailFragment();
                    fragment.setArguments(bundle);

                    fragmentManager.getClass();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // The detail screen swaps in instantly, with all four animation slots set to
                    // none.
                    ft.setCustomAnimations(0, 0, 0, 0);
                    ft.replace(R.id.instabug_fragment_container, fragment, null);
                    ft.commit();
                }
                break;
            }
        }
    }
}
