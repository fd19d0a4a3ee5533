package announcements;

import app.ui.SurveyView;

/**
 * Interface to represent the View behavior and abstraction of
 * {@link AnnouncementFragment}
 */
public interface AnnouncementView extends SurveyView {
}
