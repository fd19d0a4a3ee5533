/*
 * Marker interface that gives announcement screens the survey view type without adding members.
 */
package announcement.ui;

import app.ui.SurveyView;

public interface AnnouncementContract extends SurveyView {}
