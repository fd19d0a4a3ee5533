package surveypager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey shown as pages in a pager (from com.torlarel.app.fragment.SliderChangeListener's
 * default kind, which reads the page fragment at the selected position): pageFragments are the
 * pages in pager order.
 */
public class SurveyPagerFragment extends Fragment {
    public final List<Fragment> pageFragments = new ArrayList<>();
}
