package app.chat3;

import app.ui.SurveyView;

/**
 * View contract of the chat screen, implemented by the ChatActivity.
 */
public interface ChatScreen extends SurveyView {
}
