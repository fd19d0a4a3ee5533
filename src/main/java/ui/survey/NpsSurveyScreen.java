/*
 * Concrete, empty subclass that makes the abstract NPS survey fragment instantiable.
 */
package ui.survey;

public class NpsSurveyScreen extends NpsSurveyFragment {

}
