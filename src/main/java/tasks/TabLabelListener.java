package tasks;

import com.google.android.material.tabs.TabLayout;

import app.concurrent2.ResultFuture;

/**
 * Describes a tab bar for the user steps once a tab is selected: the label names the selected
 * tab, and the result goes to the waiting future; the listener then removes itself.
 */
public final class TabLabelListener implements TabLayout.OnTabSelectedListener {
    private final TabLayout tabLayout;
    private final ResultFuture result;
    private final ViewDescriptor descriptor;
    private final StoreMapFragment images;

    public TabLabelListener(TabLayout tabLayout, ResultFuture result, ViewDescriptor descriptor, StoreMapFragment images) {
        this.tabLayout = tabLayout;
        this.result = result;
        this.descriptor = descriptor;
        this.images = images;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CharSequence text = tab.getText() != null ? tab.getText() : tab.getContentDescription();
        descriptor.label = text != null ? "the tab \"" + text + "\"" : "a tab";
        tabLayout.removeOnTabSelectedListener(this);
        result.setResult(descriptor);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
