package app.featurerequest.main;

import java.util.ArrayList;
import java.util.List;

/** The pages of the feature-requests screen (0: the list fragment, 1: the user's own requests). */
public final class FeaturesPagerAdapter {
    public final List<Object> pages = new ArrayList<>();

    public Object getPage(int position) {
        return pages.get(position);
    }
}
