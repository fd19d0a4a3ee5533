package app.chats;

import app.ui.SurveyView;

/**
 * <p>A view showing the list of chat conversations.
 */
public interface ChatsView extends SurveyView {
}
