package app.featurerequest.comment;

import app.ui.SurveyPresenter;

/** Presenter of the feature request's add-comment screen: the e-mail the comment goes with. */
public class AddCommentPresenter implements SurveyPresenter {
    public String email;
}
