package com.instabug.survey.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * As used by its callers (ui.rating.BaseRatingQuestionFragment, app.survey.ui.SurveyFragment):
 * a survey question's five-star rating bar that tells its OnRatingChangedListener of the user's ratings.
 */
public class RatingAbstractView extends RatingBar {
    private OnRatingChangedListener listener;

    public RatingAbstractView(Context context) {
        this(context, null);
    }

    public RatingAbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && listener != null) {
                listener.e0(rating);
            }
        });
    }

    public void setOnRatingBarChangeListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the rating; tells the listener only when notify is set. */
    public void c(float rating, boolean notify) {
        setRating(rating);
        if (notify && listener != null) {
            listener.e0(rating);
        }
    }

    public void setRating(float rating, boolean notify) {
        c(rating, notify);
    }
}
