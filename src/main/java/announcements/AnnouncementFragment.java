package announcements;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * An announcement dialog's screen with its parts laid out in a relative root (a
 * DynamicRelativeLayout): header, content and footer, which AnnouncementLayoutListener places
 * once all four exist.
 */
public abstract class AnnouncementFragment extends Fragment {
    public View rootLayout;
    public View headerView;
    public View contentView;
    public View footerView;
}
