package listeners;

import android.view.View;
import android.widget.AbsListView;

import survey.SurveyFragment;

/**
 * As used by its caller (survey.SurveyFragment, kind 1): a list's scroll callback chosen by kind;
 * kind 1 shows a multiple-choice grid's fade only while more answers lie below.
 */
public final class ScrollListenerAdapter implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (kind == 1) {
            View fade = ((SurveyFragment) target).mcqFadeView;
            if (fade != null) {
                fade.setVisibility(view.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
