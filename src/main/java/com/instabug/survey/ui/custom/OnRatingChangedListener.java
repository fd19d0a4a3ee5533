package com.instabug.survey.ui.custom;

/** Told when the user changes the rating on a survey's star rating view (RatingAbstractView). */
public interface OnRatingChangedListener {
    void e0(float rating);
}
