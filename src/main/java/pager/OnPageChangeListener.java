package pager;

/** Told of a survey pager's page changes: the scroll state, the page selected and the scroll position. */
public interface OnPageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);
}
