/*
 * Gives presenters a consent row's mandatory flag, title and description.
 */
package bugreport.ui;

import app.ui.SurveyPresenter;

public interface ConsentRow extends SurveyPresenter {

    boolean isMandatory();

    String getTitle();

    String getDescription();
}
