package app.ui;

/**
 * Presenter contract of the SDK's screens (BaseFragment's presenter type).
 */
public interface SurveyPresenter {
}
