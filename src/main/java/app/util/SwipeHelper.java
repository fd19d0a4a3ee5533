package app.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;

import com.instabug.survey.ui.SurveyActivity;

import survey.ui.TouchSurveyFragment;

/**
 * Drag handling of the survey dialog: dragging the dialog down shrinks or moves it with the finger, and
 * releasing it after more than a third of its height closes the survey (when it may be
 * dismissed); otherwise it springs back. State is shared by the survey screens (one dialog at a
 * time): the touched fragment, the height before the drag (-1: unset) and the touch start (-1).
 */
public final class SwipeHelper {
    public static Reference fragmentReference;
    public static int initialHeight = -1;
    public static float touchStartY = -1.0f;

    private SwipeHelper() {
    }

    /**
     * One touch event on the dialog. partial: the partial (bottom) layout, whose own height
     * changes; full layouts move by their top margin. expanded: the dialog is already expanded.
     */
    public static void handleTouch(MotionEvent event, boolean partial, boolean expanded, TouchSurveyFragment fragment, View view, ViewGroup.LayoutParams params) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                return;
            case MotionEvent.ACTION_MOVE: {
                if (touchStartY < 0 || initialHeight <= 0) {
                    return;
                }
                float dragged = event.getRawY() - touchStartY;
                if (dragged > 0) {
                    if (partial) {
                        params.height = Math.max(initialHeight - (int) dragged, 0);
                    } else if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).topMargin = (int) dragged;
                    }
                    view.setLayoutParams(params);
                }
                return;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dragged = touchStartY < 0 ? 0 : event.getRawY() - touchStartY;
                touchStartY = -1.0f;
                boolean dismissible = fragment.survey != null && fragment.survey.dismissible;
                if (initialHeight > 0 && dragged > initialHeight / 3f && dismissible && !expanded) {
                    Activity activity = fragment.getActivity();
                    if (activity instanceof SurveyActivity) {
                        ((SurveyActivity) activity).closeSurvey(fragment.survey);
                    }
                    return;
                }
                if (initialHeight != -1) {
                    params.height = initialHeight;
                    if (!partial && params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).topMargin = 0;
                    }
                    view.setLayoutParams(params);
                }
                return;
            }
            default:
        }
    }
}
