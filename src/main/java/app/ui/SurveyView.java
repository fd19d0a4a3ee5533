package app.ui;

/**
 * View contract of the SDK's screens (the view a BaseSession presenter drives).
 */
public interface SurveyView {
}
